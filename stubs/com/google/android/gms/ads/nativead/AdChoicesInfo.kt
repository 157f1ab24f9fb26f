// Stand-in for Google Mobile Ads' AdChoicesInfo (an ad service, not served here).
package com.google.android.gms.ads.nativead

abstract class AdChoicesInfo
