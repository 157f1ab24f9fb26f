// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (an ad service, not served here).
package com.google.android.gms.ads.initialization

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(initializationStatus: InitializationStatus)
}
