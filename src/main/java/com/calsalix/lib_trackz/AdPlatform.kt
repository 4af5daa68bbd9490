package com.calsalix.lib_trackz

/** The ad network that served an ad. */
enum class AdPlatform { YLH, BQT, KUAISHOU, CSJ, SIGMOB, ADMOB, GROMORE }
