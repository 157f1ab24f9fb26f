package com.selreno.bigday.ui

import androidx.databinding.ViewDataBinding
import com.selreno.bigday.R
import com.selreno.bigday.databinding.ViewHeaderBinding

/**
 * The id defaults to the text's hash, so a rebuilt list keeps the same id for the same header
 * text.
 */
class HeaderData(val header: String, id: Long = header.hashCode().toLong())
    : ItemData(id, R.layout.view_header, null) {

    /**
     * The data is null, so DiffUtil sees an unchanged header whenever id and layout match.
     */
    init {
        // Bind this header to its view when the item is shown.
        onBind {
            _, binding ->
            if(binding is ViewHeaderBinding) {
                binding.setData(this)
            }
        }
    }
}
