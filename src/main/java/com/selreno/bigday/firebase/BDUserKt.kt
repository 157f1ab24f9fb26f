@file:JvmName("BDUserKt")

package com.selreno.bigday.firebase

/**
 * This log tag is private to this file.
 */
private const val TAG = "BDUser"
