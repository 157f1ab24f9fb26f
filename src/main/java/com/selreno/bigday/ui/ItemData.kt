/*
 * Holds a list row's identity, layout resource and payload, plus the callback that the adapter
 * runs to bind it.
 */
package com.selreno.bigday.ui

import androidx.databinding.ViewDataBinding

open class ItemData(val id: Long, val resId: Int, protected var _data: Any?) {
    var onBindCallback: ((ItemData, ViewDataBinding) -> Unit)? = null
    val data: Any? = _data

    fun onBind(callback: (ItemData, ViewDataBinding) -> Unit) {
        onBindCallback = callback
    }
}
