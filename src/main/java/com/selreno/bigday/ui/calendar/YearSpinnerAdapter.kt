/*
 * Feeds a spinner a window of 12 consecutive years that starts four years before a base year. For
 * a base year Y, position 0 is Y-4 and position 11 is Y+7. setYear moves the window, tells
 * registered observers to refresh and returns the base year's position. Drop-down rows tint the
 * base year grey and clear the background of every other row.
 */
package com.selreno.bigday.ui.calendar

import android.content.Context
import android.database.DataSetObserver
import android.view.View
import android.view.ViewGroup
import android.widget.SpinnerAdapter
import android.widget.TextView

import com.selreno.bigday.R
import com.selreno.bigday.data.Date

private const val TEXTSIZE = 22f
private const val LISTSIZE = 12
private const val TEXTTAG = "yearTextView"

class YearSpinnerAdapter(val context: Context) : SpinnerAdapter {

    /**
     * Starts at the current year.
     */
    private var baseYear = Date().year
    private val observers: MutableList<DataSetObserver> = mutableListOf()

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

    override fun getItem(position: Int): Any = startItem() + position

    override fun getItemId(position: Int) = (startItem()+position).toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        return convertView ?: createView().also{
            it.text = getItem(position).toString()
        }
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = if (convertView is TextView && convertView.tag == TEXTTAG)
            convertView
        else
            createView()
        view.text = getItem(position).toString()
        // getItem boxes the Int and == compares values, so this matches the base year's row.
        if (getItem(position) == baseYear) {
                view.setBackgroundColor(context.resources.getColor(R.color.fadedGray, null))
        } else {
                // A recycled row may still carry the tint, so it is cleared here.
                view.background = null
        }
        return view
    }

    private fun createView() = TextView(context).also {
        it.textSize = TEXTSIZE
        it.tag = TEXTTAG
        it.textAlignment = View.TEXT_ALIGNMENT_CENTER
        it.setPadding(4,0,4,0)
    }

    override fun getViewTypeCount() = 1

    override fun getItemViewType(position: Int) = 0

    override fun isEmpty() = false

    override fun hasStableIds() = false

    override fun getCount() = LISTSIZE

    private fun startItem () = baseYear - 4

    fun setYear (year: Int) : Int {
        baseYear = year
        observers.forEach{
            it.onChanged()
        }
        // Always 4, since startItem is baseYear - 4. Callers can use it as the spinner selection.
        return baseYear - startItem()
    }
}
