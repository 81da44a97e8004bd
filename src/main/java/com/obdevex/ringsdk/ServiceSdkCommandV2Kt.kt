/*
 * Exposes ServiceSdkCommandV2's context as a top-level function.
 */
package com.obdevex.ringsdk

import android.content.Context

fun getContext(): Context = ServiceSdkCommandV2.context
