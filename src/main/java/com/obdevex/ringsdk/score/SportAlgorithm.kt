package com.obdevex.ringsdk.score

import com.obdevex.ringsdk.base.LocalSave

//一些固定的活动算法
object SportAlgorithm {
    //用步数算距离
    fun Step2Distance(step :Int):Float{
        return Step2Distance(step,LocalSave.height.toFloat())
    }

    fun Step2Distance(step: Int, height: Float): Float {
        // For example, 170 cm gives a stride of (680 + 2) / 10 = 68.2 cm.
        val stride = Height2Stride(height);
        // Stride in cm divided by 100 gives metres: 1000 steps at 68.2 cm is 682 m.
        return (step * stride) / 100f;
    }

    /**
     * @param weight POJO "kg"
     * @param height POJO "cm"
     */
    //用步数算热量
    fun Step2Calorie(step :Int):Float{
        return Step2Calorie(step,LocalSave.height.toFloat(),LocalSave.weight)
    }

    fun Step2Calorie(step: Int, height: Float, weight: Float): Float {
        // Metres to km: 682 m becomes 0.682.
        val distance = Step2Distance(step, height) / 1000f;
        // For example, 0.682 km × 60 kg × 0.8 = 32.7.
        return distance * weight * STEP_CALORIE_FACTOR
    }

    /**
     * @param height POJO "cm"
     * @return stride "cm"
     */
    //身高算出步幅
    fun Height2Stride(height: Float): Float {
        return (height * 4f + 2) / 10f
    }

    const val HEIGHT_STRIDE_FACTOR = 0.4f;
    //步数算卡路里因子
    const val STEP_CALORIE_FACTOR = 0.8f;
}
