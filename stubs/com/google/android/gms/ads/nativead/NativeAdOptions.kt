// Stand-in for Google Mobile Ads' NativeAdOptions (an ad service, not served here).
package com.google.android.gms.ads.nativead

class NativeAdOptions private constructor() {
    class Builder {
        fun build(): NativeAdOptions = NativeAdOptions()
    }
}
