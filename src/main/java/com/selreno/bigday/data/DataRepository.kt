package com.selreno.bigday.data

/**
 * File-private, so the TAG constants in other files of this package don't clash.
 */
private const val TAG = "DataRepository"
