/*
 * Holds daily step, calorie and distance targets, defaulting to 8000, 300 and 5000.
 */
package com.obdevex.ringsdk.score

data class ActivityGoals(
    //目标步数
    var stepGoals: Int = 8000,
    //目标热量
    var caloriesGoals: Int = 300,
    //目标距离
    var distanceGoals: Float = 5000f
)
