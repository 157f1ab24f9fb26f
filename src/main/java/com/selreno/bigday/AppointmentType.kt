/*
 * Lists five appointment kinds: NONE, ASAP, APPOINTMENT, RESET and CONFIRMED.
 */
package com.selreno.bigday

enum class AppointmentType {
    NONE,
    ASAP,
    APPOINTMENT,
    RESET,
    CONFIRMED
}
