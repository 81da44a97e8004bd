/*
 * Receives the activity goals that ScoreManager reads back from LocalSave.
 */
package com.obdevex.ringsdk.score

interface ActivityGoalsCallback {
    fun ActivityGoals(bean: ActivityGoals)
}
