/*
 * Assigns each message status its own bit, so several statuses can be OR-ed into one Int.
 */
package com.selreno.bigday

enum class MessageStatus(val flag: Int) {
    INBOX(0x01000000),
    OUTBOX(0x02000000),
    RECEIVED(0x00000001),
    READ(0x00000002),
    OUTGOING(0x00000100),
    SENT(0x00000200),
}
