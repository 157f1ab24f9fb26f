package com.selreno.bigday.ui.appointment

/**
 * Top-level, so it is shared by every file in this package that logs with TAG.
 */
const val TAG : String = "MessageEditorFragment"
