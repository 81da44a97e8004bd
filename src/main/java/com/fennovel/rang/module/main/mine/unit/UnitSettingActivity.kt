/*
 * Shows the user's temperature, length and weight unit choices as three pairs of toggle buttons
 * and sends each change the user makes to UnitSettingModel. It first fills the buttons from the
 * unit cached in GlobalManager, then processLogic asks the model to fetch the server's copy, and
 * onUnitSettingChange rewrites all six buttons when it arrives. After a successful update it
 * copies the new length and temperature choices into UnitUtils and shows a toast.
 */
package com.fennovel.rang.module.main.mine.unit

import android.os.Bundle
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.jmchart.utils.UnitUtils
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.R
import com.fennovel.rang.databinding.ActivityUnitSettingBinding
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.utils.JMToastUtils
import com.fennovel.smartframe.widget.JMTitleBar

class UnitSettingActivity : JMBaseActivity<UnitSettingModel, ActivityUnitSettingBinding>() {
    override fun getRootLayoutResID(): Int = R.layout.activity_unit_setting

    override fun isBarDarkFont(): Boolean = NightUtils.isNightMode()

    override fun initTitleBar(titleBar: JMTitleBar?) {
        if (titleBar != null) {
            titleBar.setTitleText(R.string.unit_settings)
        }
        if (titleBar != null) {
            titleBar.setLeftDrawable(R.mipmap.icon_24_cheron_1px_left2)
        }
    }

    /**
     * If GlobalManager holds no unit yet, or the binding is null, the buttons keep their layout
     * defaults until onUnitSettingChange delivers the fetched copy.
     */
    override fun initView(savedInstanceState: Bundle?) {
        GlobalManager.getInstance().unit?.let { unit->
            mDataBinding?.let { binding->
                binding.btnUnitCelsius.isChecked = unit.isCelsius
                binding.btnUnitFahrenheit.isChecked = unit.isFahrenheit
                binding.btnUnitMetricLength.isChecked = unit.isMetricLength
                binding.btnUnitImperialLength.isChecked = unit.isBritishLength
                binding.btnUnitMetricWeight.isChecked = unit.isMetricWeight
                binding.btnUnitImperialWeight.isChecked = unit.isBritishWeight
            }
        }
    }

    /**
     * Every listener needs isPressed and a checked state. Setting isChecked in code, as initView
     * and the observer below do, also fires these listeners, but isPressed is false then, so no
     * request loops back. The partner button turning off sends nothing either.
     */
    override fun setListener() {
        mDataBinding?.apply {
            btnUnitCelsius?.setOnCheckedChangeListener { compoundButton, b ->
                if (compoundButton.isPressed && b) {
                    // Tapping Celsius sends temperatureUnit "C" and leaves lengthUnit and
                    // weightUnit null, so only one field changes per request.
                    mJMViewModel?.updateUnitSetting(this@UnitSettingActivity, temperatureUnit = "C")
                }
            }
        }
        mDataBinding?.apply {
            btnUnitFahrenheit?.setOnCheckedChangeListener { compoundButton, b ->
                if (compoundButton.isPressed && b) {
                    mJMViewModel?.updateUnitSetting(this@UnitSettingActivity, temperatureUnit = "F")
                }
            }
        }
        mDataBinding?.apply {
            btnUnitMetricLength?.setOnCheckedChangeListener { compoundButton, b ->
                if (compoundButton.isPressed && b) {
                    mJMViewModel?.updateUnitSetting(this@UnitSettingActivity, lengthUnit = "METRIC")
                }
            }
        }
        mDataBinding?.apply {
            btnUnitImperialLength?.setOnCheckedChangeListener { compoundButton, b ->
                if (compoundButton.isPressed && b) {
                    mJMViewModel?.updateUnitSetting(this@UnitSettingActivity, lengthUnit = "BRITISH")
                }
            }
        }
        mDataBinding?.apply {
            btnUnitMetricWeight?.setOnCheckedChangeListener { compoundButton, b ->
                if (compoundButton.isPressed && b) {
                    mJMViewModel?.updateUnitSetting(this@UnitSettingActivity, weightUnit = "METRIC")
                }
            }
        }
        mDataBinding?.apply {
            btnUnitImperialWeight?.setOnCheckedChangeListener { compoundButton, b ->
                if (compoundButton.isPressed && b) {
                    mJMViewModel?.updateUnitSetting(this@UnitSettingActivity, weightUnit = "BRITISH")
                }
            }
        }

        // The observer rewrites all six buttons from the fetched bean, and a null bean unchecks
        // all of them.
        mJMViewModel?.onUnitSettingChange?.observe(this) { unit->
            mDataBinding?.apply {
                btnUnitCelsius.isChecked = unit?.isCelsius == true
                btnUnitFahrenheit.isChecked = unit?.isFahrenheit == true
                btnUnitMetricLength.isChecked = unit?.isMetricLength == true
                btnUnitImperialLength.isChecked = unit?.isBritishLength == true
                btnUnitMetricWeight.isChecked = unit?.isMetricWeight == true
                btnUnitImperialWeight.isChecked = unit?.isBritishWeight == true
            }
        }

        // The model posts 0 on success and the server's error code on failure, and it has already
        // shown a toast for the error, so only 0 is handled here.
        mJMViewModel?.onUpdateSettingStatus?.observe(this) { code->
            if (code == 0) {
                val unit = GlobalManager.getInstance().unit
                // GlobalManager's unit was updated before 0 was posted, so these reads see the new
                // choice. Metric length maps to 0 and anything else, including a null unit, maps
                // to 1; Celsius maps to 0 in the same way. Weight is not copied into UnitUtils.
                UnitUtils.lengthUnit = if (unit?.isMetricLength == true) 0 else 1
                UnitUtils.tempUnit = if (unit?.isCelsius == true) 0 else 1
                JMToastUtils.showShort(getString(R.string.update_setting_success))
            }
        }

    }

    /**
     * Fetches the server's settings, which replace whatever initView showed from the cache.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        mJMViewModel?.requestUnitSetting(this)
    }

    companion object {
        fun startActivity() {
            JMActivityUtils.startActivity(UnitSettingActivity::class.java)
        }
    }
}
