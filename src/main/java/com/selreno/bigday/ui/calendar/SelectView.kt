package com.selreno.bigday.ui.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import com.selreno.bigday.R

/**
 * Marks the selected day: a filled circle in the theme's colorSecondary, drawn behind the day
 * number. Only its visibility is changed by the code.
 */
class SelectView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = TypedValue().also {
            context.theme.resolveAttribute(R.attr.colorSecondary, it, true)
        }.data
        style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawCircle(width * 0.5f, height * 0.5f, minOf(width, height) * 0.5f, circlePaint)
    }
}
