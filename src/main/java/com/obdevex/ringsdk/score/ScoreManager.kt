/*
 * Saves activity goals to LocalSave and reads them back through a callback, both synchronously, so
 * a get after a set returns the saved values.
 */
package com.obdevex.ringsdk.score

import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.be.BaseManager
import com.obdevex.ringsdk.callback.BCallback

//活动管理
object ScoreManager : BaseManager() {

    /**
     * 设置目标
     */
    fun setActivityGoals(data: ActivityGoals, callback: BCallback) {
        // Values are saved unchecked, so zero or negative goals are kept, and true is always
        // reported.
        LocalSave.stepGlobal = data.stepGoals
        LocalSave.caloriesGlobal = data.caloriesGoals
        LocalSave.distanceGlobal = data.distanceGoals
        callback.result(true)
    }

    /**
     * 获取目标
     */
    fun getCurrentActivityGoals(callback: ActivityGoalsCallback) {
        var goals = ActivityGoals()
        goals = ActivityGoals(
                LocalSave.stepGlobal,
                LocalSave.caloriesGlobal,
                LocalSave.distanceGlobal
        )
        callback.ActivityGoals(goals)
    }


}
