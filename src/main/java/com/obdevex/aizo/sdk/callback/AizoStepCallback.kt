/*
 * Delivers one StepInfo value each time step is called.
 */
package com.obdevex.aizo.sdk.callback

import com.obdevex.aizo.sdk.bean.StepInfo

interface AizoStepCallback {
    fun step(stepInfo: StepInfo)
}
