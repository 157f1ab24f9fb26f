// Stand-in for Google Mobile Ads' MediaContent (an ad service, not served here).
package com.google.android.gms.ads

interface MediaContent
