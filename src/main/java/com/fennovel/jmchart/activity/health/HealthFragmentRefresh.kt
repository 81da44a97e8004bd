/*
 * Suspends three seconds, then ends the fragment's pull-to-refresh if its binding exists.
 */
package com.fennovel.jmchart.activity.health

import kotlinx.coroutines.delay

suspend fun refreshAfterDelay(fragment: HealthFragment) {
    delay(3000) // 这里使用协程的 delay 函数，延迟3秒钟
    fragment.mDataBinding?.refreshLayout?.finishRefresh()
}
