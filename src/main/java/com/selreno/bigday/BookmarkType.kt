/*
 * Distinguishes the two bookmark kinds, GROUP and PEVENT.
 */
package com.selreno.bigday

enum class BookmarkType {
    GROUP,
    PEVENT,
}
