/*
 * Data binding adapters that map message values onto views: an image or a cleared image,
 * appointment text built from the message's type, date and time, row visibility, and a layout
 * direction driven by status. Layouts call each adapter by its attribute name.
 */
package com.selreno.bigday.ui

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.selreno.bigday.AppointmentType
import com.selreno.bigday.MessageStatus
import com.selreno.bigday.data.Date
import com.selreno.bigday.db.Message

private const val TAG = "BindingAdapters"

@BindingAdapter("remoteImageSrc")
fun setRemoteImageSrc(imageView: ImageView, bitmap: Bitmap?) {
    if(bitmap == null) {
        imageView.setImageIcon(null)
        return
    }
    imageView.setImageBitmap(bitmap)
}

/**
 * Each line is added only when its part exists, so the result is empty, one line or two lines,
 * each led by a newline.
 */
private fun formatDateTime(message: Message, text:String = "on"): String {
    val str = StringBuilder()
    val date = message.appointmentDate()?.formatDate("E, MMM dd, yyyy")
    date?.let {
        str.append("\n$text $date")
    }
    val time = message.appointmentTime()?.formatTime("hh:mm a")
    time?.let {
        str.append("\nat $time")
    }
    return str.toString()
}

@BindingAdapter("appointmentText")
fun setAppointmentText(item: TextView, message: Message?) {
    message ?: return
    val text = StringBuilder()
    when(message.appointmentType()) {
        AppointmentType.APPOINTMENT -> {
            text.append("APPOINTMENT set")
            text.append(formatDateTime(message))
        }
        AppointmentType.CONFIRMED -> {
            text.append("appointment CONFIRMED")
            text.append(formatDateTime(message))
        }
        AppointmentType.RESET -> {
            text.append("RESET appointment")
            text.append(formatDateTime(message, "to"))
        }
        else -> {
            text.append("appointment request:")
            text.append(message.appointmentType()?.name)
        }
    }
    item.text = text
}

@BindingAdapter("visibility")
fun setVisibility(item: TextView, appointmentType: AppointmentType?) {
    item.visibility = if(appointmentType != null && appointmentType != AppointmentType.NONE) View.VISIBLE else View.GONE
}

@BindingAdapter("layoutDirection")
fun setLayoutDirection(item: View, status: Int) {
    // INBOX status lays out left to right with right padding, and other statuses use right to left
    // with left padding, which puts the gap on the end side in both cases.
    val layoutDirection = if((status and MessageStatus.INBOX.flag) == MessageStatus.INBOX.flag) View.LAYOUT_DIRECTION_LTR else View.LAYOUT_DIRECTION_RTL
    item.layoutDirection = layoutDirection
    // The padding is a tenth of the current width, so a width of 400 px gives 40 px.
    val pad = item.width / 10
    if(layoutDirection == View.LAYOUT_DIRECTION_LTR) {
        item.setPadding(0, 0, pad, 0)
    } else {
        item.setPadding(pad, 0, 0, 0)
    }
}
