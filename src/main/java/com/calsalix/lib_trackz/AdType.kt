package com.calsalix.lib_trackz

/** The kind of ad slot an ad was shown in. */
enum class AdType { NATIVE, REWARD, INTERSTITIAL, SPLASH }
