package com.selreno.bigday.ui

import androidx.databinding.InverseMethod

// Two-way data binding converter between Boolean and Int
object BooleanConverter {
    @JvmStatic
    fun booleanToInt(value: Boolean): Int {
        return if (value) 1 else 0
    }
    /**
     * Any non-zero Int maps to true, so 5 becomes true and writes back as 1.
     */
    @InverseMethod("booleanToInt")
    @JvmStatic
    fun intToBoolean(value: Int): Boolean {
        return value != 0
    }
}
