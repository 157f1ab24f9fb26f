package com.selreno.bigday.ui.event

/**
 * Log tag, private to this file, so each file declares its own.
 */
private const val TAG = "EventViewModel"
