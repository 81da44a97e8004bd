/*
 * Lists heart rate readings for a nine-hour window that ends on a chosen day, merging two database
 * tables from DaoManage with a cloud request. initView turns the date extra into an end Calendar,
 * and processLogic derives startTime and endTime from it and starts the loads. The refresh button
 * repeats the same load after its spin animation. The local and cloud results live in two shared
 * lists; each load path merges both, drops entries that share a timestamp, keeps nonzero rates and
 * shows them newest first.
 */
package com.fennovel.jmchart.activity.heart

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.fennovel.jmchart.R
import com.fennovel.jmchart.bean.CloudRingDateBean
import com.fennovel.jmchart.bean.HealthAllBean
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.jmchart.databinding.ActivityHistoryHeartRateBinding
import com.fennovel.jmchart.interfaces.NetworkRequestCallback
import com.fennovel.jmchart.interfaces.NetworkUtils
import com.fennovel.jmchart.utils.BeanConvertUtils
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.base.JMViewModel
import com.fennovel.smartframe.enums.StatusBarMode
import com.fennovel.smartframe.enums.TopBarType
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.utils.JMCalendarUtil
import com.fennovel.smartframe.utils.JMThreadUtils
import com.fennovel.smartframe.widget.JMTitleBar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class HistoryHeartRateActivity : JMBaseActivity<JMViewModel, ActivityHistoryHeartRateBinding>() {
    private var heartRateAdapter: HistoryHeartRateAdapter? = null
    var date: String? = null
    private var todayCalendar: Calendar? = null
    private var calendar: Calendar? = null
    var startTime:Long = 0L
    var endTime:Long = 0L
    /**
     * Filled only by the cloud callback and kept across refreshes; both result paths combine it
     * with localHrList.
     */
    private var cloudHrList: MutableList<HealthAllBean> = ArrayList()
    /**
     * Rebuilt from the health table on each load, then extended with measurement rows in
     * handlerMeasuringBean.
     */
    var localHrList: MutableList<HealthAllBean> = ArrayList()
    public override fun getRootLayoutResID(): Int {
        return R.layout.activity_history_heart_rate
    }

    override fun initView(savedInstanceState: Bundle?) {
        date = intent.extras?.getString(BUNDLE_DATE)
        todayCalendar = JMCalendarUtil.getCalendar()
        ImmersionBar.setStatusBarView(this, mDataBinding?.statusBar)
        heartRateAdapter = HistoryHeartRateAdapter()
        mDataBinding?.recyclerHistoryHeartRate?.layoutManager = LinearLayoutManager(this)
        mDataBinding?.recyclerHistoryHeartRate?.adapter = heartRateAdapter
        mDataBinding?.tvHistoryDate?.text = date
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        calendar = Calendar.getInstance()
        calendar?.time = simpleDateFormat.parse(date)
        // For a past day the end is that day's 23:59:59, so the window is 14:59:59 to 23:59:59;
        // for today the end is the current moment, e.g. 14:20 gives 05:20 to 14:20.
        if (JMCalendarUtil.formatYearMonthDay(todayCalendar?.time) != date) {
            calendar?.set(Calendar.HOUR_OF_DAY, 23)
            calendar?.set(Calendar.MINUTE, 59)
            calendar?.set(Calendar.SECOND, 59)
        } else {
            // Shares the same Calendar object, so the hour shift in processLogic also moves
            // todayCalendar.
            calendar = todayCalendar
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // Falls back to the current time only when calendar is null.
        endTime = calendar?.timeInMillis ?: System.currentTimeMillis()
        // Query range covers the nine hours before the end time
        calendar?.add(Calendar.HOUR_OF_DAY, -9)
        startTime = calendar?.timeInMillis ?: System.currentTimeMillis()
        DaoManage.healthAllRep.fromCallable {
            // Reassigning the list rather than adding to it keeps repeated loads from stacking
            // health rows.
            localHrList = it.getFilterTime(startTime, endTime).toMutableList()
            handlerMeasuringBean(startTime, endTime)
        }
    }

    override fun setListener() {
        setOnClick(mDataBinding?.ivHistoryRefresh) {
            val valueAnimator = ValueAnimator.ofFloat(
                0f,
                360f
            )
            valueAnimator.duration = 1000
            valueAnimator.repeatCount = 0
            valueAnimator.addUpdateListener { valueAnimator ->
                var newValue = valueAnimator.animatedValue as Float
                mDataBinding?.ivHistoryRefresh?.rotation = newValue
            }
            valueAnimator.addListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // The reload uses the same window as the first load and starts once the
                    // one-second spin ends.
                    DaoManage.healthAllRep.fromCallable {
                        localHrList = it.getFilterTime(startTime,endTime).toMutableList()
                        handlerMeasuringBean(startTime, endTime)
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            valueAnimator.start()
        }
        setOnClick(mDataBinding?.ivHistoryBack) {
            this.finish()
        }
    }

    fun handlerMeasuringBean(startTime: Long, endTime: Long?) {
        // The cloud request runs alongside the measurement query, and each path shows the merged
        // list when it completes.
        getCloudHrData()
        DaoManage.measurementRep.fromCallable {
            // A null endTime means up to now; rows with a zero heart rate are skipped.
            val measuringData = it.getFilterTime(startTime, endTime?:System.currentTimeMillis())?.filter { it.heartrate != 0 }
            measuringData?.forEach {
                val healthAllBean = HealthAllBean()
                // Only type 1 rows have their rate copied; rows of other types get no hr set here.
                if (it.type == 1) {
                    healthAllBean.hr = it.heartrate
                }
                healthAllBean.time = it.time
                localHrList.add(healthAllBean)
            }
            if (localHrList.size > 1) {
                localHrList.sortBy {
                    it.time
                }
            }
            JMThreadUtils.runOnUiThread {
                // Local entries come first, so distinctBy keeps the local entry when a cloud entry
                // has the same time.
                healthDataResult((localHrList + cloudHrList).distinctBy { it.time }.toMutableList())
            }
        }
    }

    fun healthDataResult(localHrList: MutableList<HealthAllBean>) {
        // An empty result leaves the adapter showing its previous list. Reversing puts the sorted
        // local entries newest first, with cloud-only entries ahead of them.
        val list = localHrList.filter { it.hr != 0 }.toMutableList()
        if (list.size > 0) {
            heartRateAdapter?.setList(list.reversed())
        }
    }

    override fun showBarStatus(): StatusBarMode {
        return StatusBarMode.Screen
    }

    override fun initTitleBar(titleBar: JMTitleBar?) {
    }

    override fun getTopBarType(): TopBarType {
        return TopBarType.None
    }

    override fun isBarDarkFont(): Boolean = NightUtils.isNightMode()

    fun getCloudHrData() {
        NetworkUtils.getCloudHealthy(
            startTime,
            endTime,
            "CLOUD_HEALTH",
            bindToLifecycle(),
            object : NetworkRequestCallback.SimpleRequestCallback() {
                override fun onReturnSuccessful(data: Any) {
                    super.onReturnSuccessful(data)
                    // An empty list payload means no cloud data; any other payload is cast to
                    // CloudRingDateBean.
                    if (data is List<*> && data.isEmpty()) return
                    val cloudDbBean = data as CloudRingDateBean
                    val healthySource = cloudDbBean.healthySource
                    if (healthySource.isNullOrEmpty()) return
                    cloudHrList =
                        BeanConvertUtils.iosHealthAllBeanToHealthAllBean(healthySource.filter {
                            it.dailyHeartRate > 0
                        })
                    // localHrList may not yet hold the measurement rows if that query is still
                    // running; the later DAO result then redraws with both sources.
                    val allHealthDataList = localHrList + cloudHrList
                    val removeDup: MutableList<HealthAllBean> =
                        allHealthDataList.distinctBy { it.time }.toMutableList()
                    healthDataResult(removeDup)
                }
            })
    }
    companion object{
        private const val BUNDLE_DATE = "date"
        /**
         * The date must be yyyy-MM-dd, since initView parses it with that pattern and compares it
         * with today's formatted date.
         */
        fun startActivity(date: String) {
            var bundle = Bundle()
            bundle.putString(BUNDLE_DATE, date)
            JMActivityUtils.startActivity(bundle, HistoryHeartRateActivity::class.java)
        }
    }


}
