/*
 * Lets the user edit three daily activity goals: step count, distance in kilometres and
 * kilocalories. initView loads the stored goals into the three fields, which then serve as the
 * screen's only working copy. Plus and minus buttons and a per-goal input dialog change those
 * fields, and each change rewrites its label at once. Nothing is stored until Save writes all
 * three back through SpUtils and closes the screen.
 */
package com.fennovel.jmchart.activity.movement

import android.os.Bundle
import com.fennovel.jmchart.R
import com.fennovel.jmchart.databinding.ActivityMovementSettingBinding
import com.fennovel.jmchart.dialog.MovementSettingDialog
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.jmchart.utils.SpUtils
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.base.JMViewModel
import com.fennovel.smartframe.enums.StatusBarMode
import com.fennovel.smartframe.enums.TopBarType
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.utils.JMToastUtils
import com.fennovel.smartframe.widget.JMTitleBar

class MovementSettingActivity : JMBaseActivity<JMViewModel, ActivityMovementSettingBinding>() {
    /**
     * 计步
     */
    var stepNumber = 8000

    /**
     * 距离
     */
    var distance = 5.0

    /**
     * 消耗
     */
    var kcal = 300

    override fun getRootLayoutResID(): Int {
        return R.layout.activity_movement_setting
    }

    override fun initTitleBar(titleBar: JMTitleBar?) {
        setTitleView(titleBar)
        titleBar?.setDelegate(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(mDataBinding?.jmTitleBar)

        // The stored goals overwrite the field defaults before the labels are filled, so the
        // screen opens on the saved values.
        distance = SpUtils.instance.getEverydayDistance().toDouble()
        kcal = SpUtils.instance.getEverydayKcal().toInt()
        stepNumber = SpUtils.instance.getEverydayStepNumber().toInt()
        mDataBinding?.tvDistanceGoal?.text = distance.toString()
        mDataBinding?.tvKcalGoal?.text = kcal.toString()
        mDataBinding?.tvStepNumberGoal?.text = stepNumber.toString()
    }

    override fun onClickLeftCtv() {
        super.onClickLeftCtv()
        // Closing here skips the Save handler, so any edits made since the screen opened are
        // dropped.
        finish()
    }

    override fun setListener() {
        //每日步数目标
        setOnClick(mDataBinding?.clStepNumberGoal) {
            // The codes 1, 2 and 3 choose which field the dialog's confirm callback writes: steps,
            // distance or kcal.
            showMovementSettingDialog(1, getString(R.string.everyday_step_number),
                getString(R.string.step_number))
        }
        //每日距离目标
        setOnClick(mDataBinding?.clEverydayDistanceGoal) {
            showMovementSettingDialog(2, getString(R.string.everyday_distance),
                getString(R.string.kilometre))
        }
        //每日消耗目标
        setOnClick(mDataBinding?.clKcalGoal) {
            showMovementSettingDialog(3, getString(R.string.everyday_expend_kcal),
                getString(R.string.kcal))
        }

        setOnClick(mDataBinding?.ivStepNumberDecrease) {
            // The step goal moves in steps of 1000 and stops at 1000, so 2000 can drop to 1000 but
            // no lower, and a typed 1500 stays.
            if (stepNumber - 1000 < 1000) return@setOnClick
            stepNumber -= 1000
            mDataBinding?.tvStepNumberGoal?.text = stepNumber.toString()
        }

        setOnClick(mDataBinding?.ivStepNumberAdd) {
            stepNumber += 1000
            mDataBinding?.tvStepNumberGoal?.text = stepNumber.toString()
        }

        setOnClick(mDataBinding?.ivDistanceDecrease) {
            // The distance moves in steps of 0.5 and stops at 0.5 km, whatever was typed.
            if (distance - 0.5 < 0.5) return@setOnClick
            distance -= 0.5

            mDataBinding?.tvDistanceGoal?.text = distance.toString()
        }

        setOnClick(mDataBinding?.ivDistanceAdd) {
            // Adding 0.5 to a Double keeps whole or half values exact, so 5.0 becomes 5.5 and the
            // label shows "5.5".
            distance += 0.5
            mDataBinding?.tvDistanceGoal?.text = distance.toString()
        }

        setOnClick(mDataBinding?.ivKcalDecrease) {
            // Kcal moves in steps of 50 with a floor of 50, so 100 can drop to 50 but 50 stays,
            // and a typed 80 also stays because 30 is below 50.
            if (kcal - 50 < 50) return@setOnClick
            kcal -= 50
            mDataBinding?.tvKcalGoal?.text = kcal.toString()
        }

        setOnClick(mDataBinding?.ivKcalAdd) {
            kcal += 50
            mDataBinding?.tvKcalGoal?.text = kcal.toString()
        }

        // This is the only place edits are persisted; all three goals are written as strings, even
        // those left unchanged.
        setOnClick(mDataBinding?.tvSave) {
            SpUtils.instance.setEverydayStepNumber(stepNumber.toString())
            SpUtils.instance.setEverydayDistance(distance.toString())
            SpUtils.instance.setEverydayKcal(kcal.toString())
            JMToastUtils.showShort(R.string.save_succeed)
            finish()
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {

    }

    /**
     * 目标设置弹窗
     * @param type 类型 1.计步 2.距离 3.消耗
     * @param title 弹窗标题
     * @param unit 单位
     */
    private fun showMovementSettingDialog(
        type: Int,
        title: String,
        unit: String
    ) {
        // A new dialog is built on every tap, and its title and unit come from the calling row.
        val dialog = MovementSettingDialog(this, type, title, unit)
        dialog.onMovementSettingClickListener = object :
            MovementSettingDialog.OnMovementSettingClickListener {
            override fun onConfirm(dialog: MovementSettingDialog, item: String) {
                // The type captured from the call picks the branch; any type other than 1, 2 or 3
                // changes nothing.
                if (type == 1) {
                    // Steps and kcal are parsed as integers and distance as a Double, matching the
                    // field types.
                    stepNumber = item.toInt()
                    mDataBinding?.tvStepNumberGoal?.text = stepNumber.toString()
                } else if (type == 2) {
                    distance = item.toDouble()
                    mDataBinding?.tvDistanceGoal?.text = distance.toString()
                } else if (type == 3) {
                    kcal = item.toInt()
                    mDataBinding?.tvKcalGoal?.text = kcal.toString()
                }
            }
        }
        dialog.show()
    }

    companion object {
        /**
         * JMActivityUtils opens the screen, so callers pass no context.
         */
        fun startActivity() {
            JMActivityUtils.startActivity(MovementSettingActivity::class.java)
        }
    }

    override fun showBarStatus(): StatusBarMode {
        return StatusBarMode.Screen
    }

    override fun getTopBarType(): TopBarType {
        return TopBarType.None
    }

    override fun isBarDarkFont(): Boolean {
        // The status bar uses dark icons only while night mode is on.
        return NightUtils.isNightMode()
    }
}
