/*
 * RecyclerView adapter that shows ItemData rows, each with its own layout. The layout resource
 * serves as the view type, a binding is created from that layout, and binding is left to each
 * item's onBind callback. List diffs treat the id and layout pair as identity.
 */
package com.selreno.bigday.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class ItemDataAdapter : ListAdapter<ItemData, ItemDataAdapter.ViewHolder>(DiffCallBack) {

    companion object DiffCallBack : DiffUtil.ItemCallback<ItemData>() {
        override fun areItemsTheSame(oldItem: ItemData, newItem: ItemData): Boolean {
            // Layout resource ID matters. The same data may be displayed using a different layout.
            return ((oldItem.id == newItem.id) && (oldItem.resId == newItem.resId))
        }

        /**
         * Data is compared by hashCode only, so two null payloads both give 0 and count as equal.
         */
        override fun areContentsTheSame(oldItem: ItemData, newItem: ItemData): Boolean {
            // Layout and data must be the same.
            return ((oldItem.id == newItem.id) && (oldItem.resId == newItem.resId)
                    && (oldItem.data.hashCode() == newItem.data.hashCode()))
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).resId
    }

    /**
     * The layout must be a data binding layout, or bind returns null and !! throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The view type is the layout resource ID.
        return ViewHolder(DataBindingUtil.bind<ViewDataBinding>(LayoutInflater.from(parent.context).inflate(viewType, parent, false))!!)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // An item with no callback shows its layout unbound.
        item.onBindCallback?.invoke(item, holder.binding)
    }

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
