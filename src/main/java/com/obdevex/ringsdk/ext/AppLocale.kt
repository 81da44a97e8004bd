package com.obdevex.ringsdk.ext

import java.util.Locale

/** The locale the SDK formats dates and numbers with: the app's current default. */
fun getAppLocale(): Locale = Locale.getDefault()
