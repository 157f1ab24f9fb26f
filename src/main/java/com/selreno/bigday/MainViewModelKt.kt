package com.selreno.bigday

/**
 * File-private, so it does not clash with MainActivity's TAG.
 */
private const val TAG = "MainViewModel"
