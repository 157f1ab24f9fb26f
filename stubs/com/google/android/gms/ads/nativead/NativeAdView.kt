// Stand-in for Google Mobile Ads' NativeAdView (an ad service, not served here): a plain FrameLayout
// that holds the asset views it is told about.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var headlineView: View? = null
    var bodyView: View? = null
    var advertiserView: View? = null
    var imageView: View? = null
    var mediaView: MediaView? = null
    var priceView: View? = null
    var adChoicesView: AdChoicesView? = null

    fun setNativeAd(nativeAd: NativeAd) {}
}
