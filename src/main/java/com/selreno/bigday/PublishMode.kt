/*
 * Publishing states, each carrying a readable label in value.
 */
package com.selreno.bigday

enum class PublishMode(val value: String){
    UNPUBLISHED("Not Published"),
    MEMBERS("Published to group members only"),
    PUBLIC("Published to public"),
}
