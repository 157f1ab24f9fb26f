package com.selreno.bigday.ui.appointment

/**
 * Tag string and float text size; text sizes on Android views are set as Float values.
 */
private const val TEXTTAG = "monthTextView"
private const val TEXTSIZE = 22f
