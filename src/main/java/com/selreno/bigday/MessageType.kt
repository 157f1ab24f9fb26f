/*
 * Declares the two message type constants, USR_GRP and GRP_USR.
 */
package com.selreno.bigday

enum class MessageType {
    USR_GRP,
    GRP_USR
}
