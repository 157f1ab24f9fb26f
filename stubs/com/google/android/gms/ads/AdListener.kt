// Stand-in for Google Mobile Ads' AdListener (an ad service, not served here).
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}
