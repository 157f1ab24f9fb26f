/*
 * Draws one day cell: a line near the bottom when its day has an event list, and a filled circle
 * in the middle while the view is selected. Colours come from theme attributes resolved once, when
 * the view is created.
 */
package com.selreno.bigday.ui.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View

import com.selreno.bigday.R
import com.selreno.bigday.data.DayData

private const val TAG = "TimelineView"

class TimelineView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var dayData: DayData? = null

    /**
     * Setting it redraws the view. Setting dayData does not.
     */
    var selectedDayData: DayData? = null
        set(value) {
            field = value
            invalidate() //inside class can invalidate()
        }

    constructor(context: Context) : this(context, null) {
        Log.d(TAG, "constructor")
    }

    private val colorCircle : Int = TypedValue().also{
        context.theme.resolveAttribute(R.attr.colorSecondary, it, true)
    }.data

    private val colorLine : Int = TypedValue().also {
        context.theme.resolveAttribute(R.attr.colorOnBackground, it, true)
    }.data

    private val linePaint = Paint().apply {
        alpha = 255
        color = colorLine
        style = Paint.Style.STROKE
        strokeWidth = 6f
    }

    private val circlePaint = Paint().apply {
        alpha = 255
        color = colorCircle
        style = Paint.Style.FILL
        strokeWidth = 1f
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Any non-null list draws the line, including an empty one.
        if (dayData?.events != null) {
            canvas?.apply {
                // The line runs from 20% to 80% of the width, at 80% of the height.
                drawLine(width * 0.2f, height * 0.8f, width * 0.8f, height * 0.8f, linePaint)
            }
        }

        // The radius is 30% of the width, so in a square cell the circle stays inside the bounds.
        if (isSelected) canvas?.drawCircle(width * 0.5f, height * 0.5f, width * 0.3f, circlePaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A height spec of zero falls back to the width spec.
        val desiredHeight = if (heightMeasureSpec > 0) heightMeasureSpec else widthMeasureSpec
        setMeasuredDimension(widthMeasureSpec, desiredHeight)
    }
}
