package com.obdevex.aizo.ext

import com.obdevex.aizo.sdk.result.WatchAbout

/** Screen size [width, height], see getScreen(). */
val WatchAbout?.screen: IntArray get() = getScreen()

/** Watch platform, see getWatchFirm(). */
val WatchAbout?.watchFirm: Int get() = getWatchFirm()
