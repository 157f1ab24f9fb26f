/*
 * Spinner adapter over a string array that can be switched between request and response
 * appointment types. initList replaces the array and notifies every registered DataSetObserver so
 * the spinner queries it again. Until then, and for unknown categories, the list holds a single
 * NONE entry. Both the closed view and the drop-down rows are plain TextViews made by createView
 * and reused where possible.
 */
package com.selreno.bigday.ui.appointment

import android.content.Context
import android.database.DataSetObserver
import android.view.View
import android.view.ViewGroup
import android.widget.SpinnerAdapter
import android.widget.TextView
import com.selreno.bigday.AppointmentType
import com.selreno.bigday.R

private const val TEXTTAG = "monthTextView"
private const val TEXTSIZE = 22f

class AppointmentTypeSpinnerAdapter(val context: Context) : SpinnerAdapter {

    /**
     * Starts as noList, so getCount is 1 and isEmpty is false before initList runs.
     */
    private var list = noList
    /**
     * Registering the same observer twice adds it twice, and unregistering removes one copy.
     */
    var observers = mutableListOf<DataSetObserver>()

    /**
     * For example, initList(1) loads resAppointmentTypes, while initList(5) falls back to noList.
     */
    fun initList(appointmentCategory: Int) {
        list = when (appointmentCategory) {
            APT_CATEGORY_REQUEST
                -> context.resources.getStringArray(R.array.reqAppointmentTypes)
            APT_CATEGORY_RESPONSE
                -> context.resources.getStringArray(R.array.resAppointmentTypes)
            else
                -> noList
        }
        observers.forEach { it.onChanged() }
    }

    override fun registerDataSetObserver(observer: DataSetObserver?) {
        observer?.let { observers.add(observer) }
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver?) {
        observer?.let { observers.remove(observer) }
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Any {
        // Indexes are not checked; a position past the list throws ArrayIndexOutOfBoundsException.
        return list[position]
    }

    override fun getItemId(index: Int): Long {
        // Ids are positions, so they change meaning after initList, which matches hasStableIds
        // returning false.
        return index.toLong()
    }

    override fun getView(index: Int, v: View?, parent: ViewGroup?): View {
        // Any TextView is reused here; getDropDownView also requires the tag.
        return (v as? TextView ?: createView()).apply { text = getItem(index).toString() }
    }

    override fun getItemViewType(index: Int): Int {
        return 0
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun isEmpty(): Boolean {
        return list.isEmpty()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getDropDownView(index: Int, v: View?, parent: ViewGroup?): View {
        val tv = if (v is TextView && v.tag == TEXTTAG) v else createView()
        tv.text = getItem(index).toString()
        return tv
    }

    private fun createView(): TextView {
        return TextView(context).apply {
            textSize = TEXTSIZE
            tag = TEXTTAG
            // TextView.setMinHeight takes pixels, so this is 48 px, not 48 dp.
            minHeight = 48
        }
    }

    companion object {
        const val APT_CATEGORY_REQUEST = 0
        const val APT_CATEGORY_RESPONSE = 1
        /**
         * Holds the text "NONE", which the fragment's uppercase lookup maps back to
         * AppointmentType.NONE.
         */
        val noList = arrayOf<String>(AppointmentType.NONE.name)
    }
}
