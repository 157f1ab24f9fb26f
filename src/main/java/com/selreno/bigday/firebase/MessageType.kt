/*
 * Two message type tags, with no behaviour attached to them.
 */
package com.selreno.bigday.firebase

enum class MessageType
{
    USR_GRP,
    GRP_USR
}
