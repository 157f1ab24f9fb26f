/*
 * Serves the month names from the months string array to a spinner, one centred TextView per name.
 * Each position stands for its index in that array. Drop-down rows reuse a recycled view only when
 * it carries this adapter's tag, and their text is set again on every call.
 */
package com.selreno.bigday.ui.calendar

import android.content.Context
import android.database.DataSetObserver
import android.view.View
import android.view.ViewGroup
import android.widget.SpinnerAdapter
import android.widget.TextView

import com.selreno.bigday.R

private const val TEXTTAG = "monthTextView"
private const val TEXTSIZE = 22f

class MonthSpinnerAdapter(val context: Context) : SpinnerAdapter {

    var observers = mutableListOf<DataSetObserver>()
    /**
     * Read once at construction, so the names follow the resources in effect then.
     */
    val list = arrayListOf<String>().apply {
        context.resources.getTextArray(R.array.months).forEach {
            add(it.toString())
        }
    }.toTypedArray()

    //observers
    override fun registerDataSetObserver(observer: DataSetObserver?) {
        observer?.let {
            observers.add(it)
        }
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver?) {
        observer?.let {
            observers.remove(it)
        }
    }

    //data
    override fun getCount() = list.size

    override fun getItem(position: Int): Any = list[position]

    /**
     * The id is just the position.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun isEmpty() = list.isEmpty()

    //views
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        return convertView ?: createView().also{
            it.text = getItem(position).toString()
        }
    }

    private fun createView() = TextView(context).also {
        it.textSize = TEXTSIZE
        it.tag = TEXTTAG
        it.textAlignment = View.TEXT_ALIGNMENT_CENTER
    }

    override fun getItemViewType(position: Int) = 0

    override fun getViewTypeCount() = 1

    /**
     * A convertView without this adapter's tag, or any non-TextView, is replaced by a fresh view.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        return (if (convertView is TextView && convertView.tag == TEXTTAG)
            convertView
        else
            createView()
        ).also{
                it.text = getItem(position).toString()
        }
    }

    override fun hasStableIds() = false
}
