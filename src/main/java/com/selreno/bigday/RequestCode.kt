/*
 * Four request codes, told apart only by name and ordinal.
 */
package com.selreno.bigday

enum class RequestCode {
    APPOINTMENT_REQ,
    APPOINTMENT_SET,
    INQUIRE,
    REMINDER
}
