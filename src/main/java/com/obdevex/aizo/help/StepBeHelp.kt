package com.obdevex.aizo.help

import com.obdevex.aizo.commend.AizoBtCommend
import com.obdevex.aizo.commend.AizoComHelp
import com.obdevex.aizo.ext.stepInfo
import com.obdevex.aizo.sdk.bean.StepInfo

/**
 * 步数 profile
 */
class StepBeHelp(val aizoBtCommend: AizoBtCommend) : BaseBeHelp(aizoBtCommend) {
    /**
     * 获取步数信息
     *
     * @return 步数信息
     */
    fun getInfo(): StepInfo? = if (!aizoBtCommend.isConnect) null
    else aizoBtCommend.requestHex(AizoComHelp.getStepInfo(), byteArrayOf(115, 115)).stepInfo()

}
