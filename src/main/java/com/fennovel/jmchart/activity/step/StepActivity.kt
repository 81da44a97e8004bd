/*
 * Shows one day's step count for a ring. It gathers that day's health records from three sources:
 * the local database, the BLE device through MyBleManage, and a cloud request. These are merged by
 * timestamp and turned into a 24-bar hourly histogram, plus summary figures for steps, distance
 * and calories. The previous and next arrows move todayCalendar one day at a time and call
 * handlerLastNext, which clears both record lists and reloads all three sources. While today is
 * shown, a 120-second interval repeats the BLE request. The shared state is
 * todayCalendar/todayLong, localHealthList, cloudHealthList and the isRepSleepDetail flag, which
 * blocks new BLE requests after a failure.
 */
package com.fennovel.jmchart.activity.step

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.fennovel.jmchart.R
import com.fennovel.jmchart.bean.CloudRingDateBean
import com.fennovel.jmchart.bean.DeviceListBean
import com.fennovel.jmchart.bean.HealthAllBean
import com.fennovel.jmchart.bean.SwitchFunctionBean
import com.fennovel.jmchart.ble.base.MyBleManage
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.jmchart.databinding.ActivityStepBinding
import com.fennovel.jmchart.dialog.ImageShareDialog
import com.fennovel.jmchart.dialog.TipsDialog
import com.fennovel.jmchart.interfaces.NetworkRequestCallback
import com.fennovel.jmchart.interfaces.NetworkUtils
import com.fennovel.jmchart.utils.BeanConvertUtils
import com.fennovel.jmchart.utils.BleUtils
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.jmchart.utils.ShareFileUtils
import com.fennovel.jmchart.utils.SpUtils
import com.fennovel.jmchart.utils.UnitUtils
import com.fennovel.jmchart.utils.getScrollViewBitmap
import com.fennovel.jmchart.utils.isHealthDataLoad
import com.fennovel.jmchart.utils.isToday
import com.fennovel.jmchart.widget.HistogramView
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.base.JMViewModel
import com.fennovel.smartframe.dialog.JMBaseDialogFragment
import com.fennovel.smartframe.enums.StatusBarMode
import com.fennovel.smartframe.enums.TopBarType
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.utils.JMCalendarUtil
import com.fennovel.smartframe.utils.JMGsonUtils
import com.fennovel.smartframe.utils.JMRxBus
import com.fennovel.smartframe.utils.JMScreenUtils
import com.fennovel.smartframe.utils.JMSizeUtils
import com.fennovel.smartframe.utils.JMThreadUtils
import com.fennovel.smartframe.utils.JMTimeUtils
import com.fennovel.smartframe.widget.JMTitleBar
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Listens to stepView through OnHistogramListener, so moving the histogram selection calls
 * onHistogram, which repositions the floating label and shows the selected hour's time and steps.
 */
class StepActivity : JMBaseActivity<JMViewModel, ActivityStepBinding>(),
  HistogramView.OnHistogramListener {
  companion object {
    private const val BLE_MAC = "ble_mac"

    /**
     * The mac travels in the Bundle under BLE_MAC and is read back in initInjectView;
     * healthDataResult keeps only records whose device equals it.
     */
    fun startActivity(mac: String?) {
      val bundle = Bundle()
      bundle.putString(BLE_MAC, mac)
      JMActivityUtils.startActivity(bundle, StepActivity::class.java)
    }
  }

  /**
   * Loaded from SpUtils in initView; its mac is used for the database query and its isShare flag
   * hides the share button.
   */
  private var deviceBean: DeviceListBean? = null
  private var myBle: MyBleManage? = null

  private var refreshDisposable: Disposable? = null

  /**
   * The selected day, set to midnight in initView. todayLong mirrors its millis and must be
   * updated after every day change, because healthDataResult builds the hour buckets from
   * todayLong.
   */
  private var todayCalendar: Calendar? = null
  private var todayLong = 0L

  private var bleMac: String? = ""

  /**
   * Holds 0 before any BLE reply, 2 after a success and 1 after a failure. While it is 1, neither
   * the interval tick nor handlerLastNext starts a request, because the failure callback already
   * retries every 3 s.
   */
  private val isRepSleepDetail = AtomicInteger(0)

  private fun getRepSleepDetail(): Int {
    return isRepSleepDetail.get()
  }

  private fun setRepSleepDetail(isReq: Int) {
    isRepSleepDetail.set(isReq)
  }

  /**
   * Collects the database records for the selected day and decides whether the loading group
   * shows. resetSelectData clears it before each day change.
   */
  private val dbHearRateList: MutableList<HealthAllBean> = mutableListOf()
  /**
   * Every merge puts cloudHealthList first, and distinctBy keeps the first item per time, so a
   * cloud record wins over a local one with the same timestamp.
   */
  private var localHealthList = mutableListOf<HealthAllBean>()
  private var cloudHealthList = mutableListOf<HealthAllBean>()

  override fun initInjectView() {
    bleMac = intent.getStringExtra(BLE_MAC)
  }

  override fun initTitleBar(titleBar: JMTitleBar?) {
    titleBar?.setTitleText(getString(R.string.step_counting))

    setTitleView(titleBar)

    titleBar?.setDelegate(this)

    // initView calls this after deviceBean is loaded, so a shared device gets no share button.
    if (deviceBean != null && deviceBean?.isShare == true) {
      titleBar?.showRightCtv(false)
    }
  }

  override fun onClickRightCtv() {
    super.onClickRightCtv()

    // The dialog receives a bitmap drawn from the scrollStep view.
    ImageShareDialog(
      this,
      6,
      mDataBinding!!.scrollStep.getScrollViewBitmap()
    ).show()
  }

  override fun initView(savedInstanceState: Bundle?) {
    deviceBean = SpUtils.instance.deviceListBean

    initTitleBar(mDataBinding?.jmTitleBar)

    todayCalendar = JMCalendarUtil.getCalendar()
    // Sets the calendar to the start of the current day; all hour buckets and request ranges are
    // measured from this value.
    JMCalendarUtil.zeroFromHour(todayCalendar)
    todayLong = todayCalendar?.timeInMillis ?: 0

    myBle = BleUtils.myBle

    mDataBinding?.stepView?.unitStr = "K"
    mDataBinding?.averageHint?.text = UnitUtils.getLengthUnit(this)
  }

  private fun clickLastNext() {
    mDataBinding?.sleepToday?.text =
      JMCalendarUtil.formatYearMonthDay(todayCalendar?.timeInMillis ?: Date().time)
    mDataBinding?.stepView?.toDayTime = todayCalendar?.timeInMillis ?: 0
    mDataBinding?.stepView?.apply {
      // Restores the vertical line from the copy the chart keeps, so the selection position
      // carries across day changes.
      verticalLineX = copyVerticalLineX
    }

    // The empty layout stays until healthDataResult finds step records for the new day.
    handlerEmptyLayout(false)
    onHistogram(mDataBinding?.stepView?.verticalLineX ?: -1, mDataBinding?.stepView?.getSelBean())
  }

  override fun setListener() {
    mDataBinding?.apply {
      stepView.listener = this@StepActivity

      lastImg.setOnClick {
        // There is no lower bound on going back. The next arrow switches icon because a later day
        // now exists.
        todayCalendar?.add(Calendar.DAY_OF_MONTH, -1)
        nextImg.setImageResource(R.mipmap.icon_24_cheron_1px_right2)

        todayLong = todayCalendar?.timeInMillis ?: 0
        // Clearing first keeps the previous day's database records from affecting the loading
        // indicator of the new day.
        resetSelectData()
        handlerLastNext(true)
      }

      nextImg.setOnClick {
        todayCalendar?.add(Calendar.DAY_OF_MONTH, 1)
        todayLong = todayCalendar?.timeInMillis ?: 0

        // A step past the current time is undone. todayLong is set back to match the calendar.
        if ((todayCalendar?.timeInMillis ?: 0) > System.currentTimeMillis()) {
          todayCalendar?.add(Calendar.DAY_OF_MONTH, -1)
          todayLong = todayCalendar?.timeInMillis ?: 0
          nextImg.setImageResource(R.mipmap.icon_24_cheron_1px_right)
          return@setOnClick
        }

        // When the step lands on today there is no later day, so the next arrow changes icon.
        if (JMTimeUtils.isToday(todayCalendar?.timeInMillis ?: 0)) {
          nextImg.setImageResource(R.mipmap.icon_24_cheron_1px_right)
        }

        resetSelectData()
        handlerLastNext(true)
      }
    }
  }

  private fun startRefreshing() {
    stopRefreshing()

    // startWithItem(0) fires once at subscribe time, then every 120 s. observeOn puts each tick on
    // the main thread, where the views are touched.
    refreshDisposable = Observable.interval(120L, TimeUnit.SECONDS)
      .startWithItem(0L)  // 立即开始
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe {
        // Ticks do nothing on past days or while a failed request is retrying.
        if (todayCalendar?.isToday() == true && getRepSleepDetail() != 1) {
          mDataBinding?.groupLoading?.visibility = View.VISIBLE
          handlerRefreshing()
        }
      }
  }

  /**
   * Requests BLE data for the selected day. On success the records are cut to that day, passed to
   * insetToDataBase, merged with the cloud list and rendered. On failure the flag is set to 1 and
   * the request repeats after 3 s until it succeeds or the activity is destroyed.
   */
  private fun handlerRefreshing() {
    if (isDestroyed) return

    val todayCalendar = todayCalendar

    myBle?.getBleHealthData(todayCalendar?.timeInMillis, true, { beanList, list ->
      setRepSleepDetail(2)
      // This reads the field when the callback runs, not the captured local, so it follows a day
      // change made while the request was in flight.
      val todayTime = this@StepActivity.todayCalendar?.timeInMillis ?: System.currentTimeMillis()

      localHealthList = list.filter {
        // Keeps records in [todayTime, todayTime + 24 h); 86400000 ms is one day.
        todayTime <= it.time && it.time < todayTime + 86400000
      }.toMutableList()

      // A null time becomes the current time, which is today, so insetToDataBase then writes
      // nothing.
      insetToDataBase(beanList ?: System.currentTimeMillis(), list)

      healthDataResult((cloudHealthList + localHealthList).distinctBy { it.time }.toMutableList())

      // The loading group is hidden only when the returned time equals the selected day's start.
      if (beanList != null && beanList == todayTime) {
        mDataBinding?.groupLoading?.visibility = View.GONE
      }
    }, {
      setRepSleepDetail(1)

      JMThreadUtils.runOnUiThreadDelayed({
        myBle?.resetReqBleTime()
        handlerRefreshing()
      }, 3000)
    })
  }

  /**
   * @description 判断是否写入数据库
   */
  private fun insetToDataBase(timeMillis: Long, bleList: List<HealthAllBean>) {
    // Writes happen only for a day other than today whose time is at or after the stored
    // health-all time.
    val healthAllTime = SpUtils.instance.getHealthAllTime()

    if (!timeMillis.isToday() && timeMillis >= healthAllTime) {
      ShareFileUtils.writeFileFromString("计步页面健康数据写入数据库时间：${JMCalendarUtil.formatMonthDayHourMinute(timeMillis)}")

      DaoManage.healthAllRep.fromCallable {
        // 同一时间点以数据库中的记录为准，按时间排序
        val mergeList = (bleList + it.getAll())
          .associateBy { item -> item.time }
          .values
          .sortedBy { item -> item.time }
        // Only entries with id 0 are inserted.
        it.insert(mergeList.filter { item -> item.id == 0L }.toMutableList())

        ShareFileUtils.writeFileFromString("计步页面健康数据写入数据库：完成")
      }
    }
  }

  private fun healthDataResult(list: MutableList<HealthAllBean>) {
    // With a disconnected device the spinner is always hidden. Otherwise it shows only when
    // nothing arrived and isHealthDataLoad is false for the day.
    if (myBle != null && myBle?.isConnect() == false) {
      mDataBinding?.groupLoading?.visibility = View.GONE
    } else {
      mDataBinding?.groupLoading?.visibility =
        if (list.isEmpty() && !todayCalendar?.timeInMillis.isHealthDataLoad()) {
          View.VISIBLE
        } else {
          View.GONE
        }
    }

    if (list.isEmpty()) return

    // Only records with steps from the device passed in at launch are charted; if none remain, the
    // empty layout set by clickLastNext stays.
    val listData = list.filter { it.step > 0 && it.device == bleMac }

    if (listData.isEmpty()) return

    handlerEmptyLayout(true)

    val hourList = mutableListOf<HealthAllBean>()

    var startTime = todayLong
    var endTime = startTime + 60 * 60 * 1000

    // Each record's step is a running total for the day, so an hour's bar is its latest total
    // minus the bars before it. Example: earlier bars sum to 1000 and the 8:00–9:00 latest total
    // is 1200, giving a bar of 200. Hours without records stay 0.
    for (i in 0 until 24) {
      startTime = todayLong + (i * 60 * 60 * 1000)
      endTime = todayLong + ((i + 1) * 60 * 60 * 1000)

      val healthList = listData.filter { it.time >= startTime && it.time < endTime }
        .sortedBy { it.time }

      val healthAllBean = HealthAllBean().apply {
        time = startTime
      }
      hourList.add(healthAllBean)

      if (healthList.isNotEmpty()) {
        val lastBean = healthList.maxByOrNull { it.time }

        // For hour 0 the list holds only the new bean, so nothing is subtracted. In later hours
        // the sum includes the new bean's 0, so it equals the earlier bars.
        val step = if (hourList.size > 1) {
          hourList.sumOf { it.step }
        } else {
          0L
        }

        // If a total is lower than the earlier bars, as when a counter restarts, all earlier bars
        // are zeroed and this hour takes the whole total.
        if ((lastBean?.step ?: 0) - step < 0) {
          hourList.forEach {
            it.step = 0
          }
          hourList.last().step = lastBean?.step ?: 0
        } else {
          hourList.last().step = (lastBean?.step ?: 0) - step
        }

        hourList.last().time = startTime
      }
    }

    mDataBinding?.stepView?.setHealthAllBeanList(hourList)

    // The date label uses the final element of listData in list order, not the latest record.
    val lastBean = listData.last()
    // When the year string is "-", the pattern ends at the day digits; otherwise uxkit_sunday is
    // appended.
    val simpleDateFormat = if ("-" == getString(R.string.uxkit_year)) {
      JMTimeUtils.getSafeDateFormat(
        "yyyy" + getString(R.string.uxkit_year) + "MM" + getString(R.string.uxkit_month) + "dd"
      )
    } else {
      JMTimeUtils.getSafeDateFormat(
        "yyyy" + getString(R.string.uxkit_year) + "MM" + getString(R.string.uxkit_month) + "dd" + getString(
          R.string.uxkit_sunday
        )
      )
    }
    mDataBinding?.lastHeartRateTime?.text = simpleDateFormat.format(lastBean.time)

    ShareFileUtils.writeFileFromString("计步详情 步数数据集合 = ${JMGsonUtils.toJson(listData)}")

    // The latest record's running total stands for the whole day in the summary.
    val maxBean = listData.maxByOrNull {
      it.time
    }

    ShareFileUtils.writeFileFromString("计步详情 步数 = $maxBean")

    mDataBinding?.lastHeartRateTimeTv?.text = maxBean?.step?.toString()

    // The distance is divided by 1000 before conversion, e.g. 3500 gives 3.5.
    val allDistance = (maxBean?.distance ?: 0) / 1000F

    mDataBinding?.averageTv?.text = UnitUtils.kilometersToMiles(allDistance).toString()

    // The calorie value is divided by 10 and truncated, e.g. 1234 → 123.4 → 123.
    val allCalorie = (maxBean?.calorie ?: 0) / 10F
    mDataBinding?.rangeHeartRateNumTv?.text = allCalorie.toInt().toString()

    onHistogram(mDataBinding?.stepView?.verticalLineX ?: -1, mDataBinding?.stepView?.getSelBean())
  }

  /**
   * Reloads the selected day. It resets the view, starts the cloud request, reads the database on
   * a background callable and renders on the UI thread. It then starts a BLE request unless the
   * last one failed. Each source renders its own merge when it arrives.
   */
  private fun handlerLastNext(isFirst: Boolean) {
    cloudHealthList.clear()
    localHealthList.clear()
    clickLastNext()

    getStepData()

    DaoManage.healthAllRep.fromCallable {
      val todayTime = todayCalendar?.timeInMillis ?: System.currentTimeMillis()
      // If deviceBean or its mac is null, toString() passes the text "null" to the query.
      localHealthList =
        it.getFilterTime(todayTime, deviceBean?.mac.toString()).toMutableList()

      dbHearRateList.addAll(localHealthList)

      JMThreadUtils.runOnUiThread {
        if (myBle != null && myBle?.isConnect() == false) {
          mDataBinding?.groupLoading?.visibility = View.GONE
        } else {
          mDataBinding?.groupLoading?.visibility =
            if (dbHearRateList.isEmpty() && !todayCalendar?.timeInMillis.isHealthDataLoad()) {
              View.VISIBLE
            } else {
              View.GONE
            }
        }
        healthDataResult(
          (cloudHealthList + localHealthList).distinctBy { it.time }.toMutableList()
        )
      }
    }

    if (getRepSleepDetail() != 1) {
      handlerRefreshing()
    }
  }

  /**
   * Toggles between the empty card and the data views. For no data it also clears the chart and
   * sets each summary field to empty_symbol.
   */
  private fun handlerEmptyLayout(isDataYes: Boolean) {
    mDataBinding?.emptyCardLayout?.visibility = if (isDataYes) {
      View.GONE
    } else {
      View.VISIBLE
    }

    mDataBinding?.sleepTime?.visibility = if (isDataYes) {
      View.VISIBLE
    } else {
      View.GONE
    }

    mDataBinding?.sleetTypeUnit?.visibility = if (isDataYes) {
      View.VISIBLE
    } else {
      View.GONE
    }

    mDataBinding?.sleetTypeNumTv?.visibility = if (isDataYes) {
      View.VISIBLE
    } else {
      View.GONE
    }

    if (!isDataYes) {
      mDataBinding?.stepView?.clearView()

      // INVISIBLE rather than GONE keeps the space of these views in the layout.
      mDataBinding?.sleepTime?.visibility = View.INVISIBLE
      mDataBinding?.sleetTypeUnit?.visibility = View.INVISIBLE
      mDataBinding?.sleetTypeNumTv?.visibility = View.INVISIBLE
      mDataBinding?.averageTv?.text = getString(R.string.empty_symbol)
      mDataBinding?.rangeHeartRateNumTv?.text = getString(R.string.empty_symbol)
      mDataBinding?.lastHeartRateTime?.text = getString(R.string.empty_symbol)
      mDataBinding?.lastHeartRateTimeTv?.text = getString(R.string.empty_symbol)
    }
  }

  private fun stopRefreshing() {
    refreshDisposable?.run {
      // Only a subscription that is not yet disposed gets dispose() called.
      if (isDisposed) null else this
    }?.dispose()
  }

  override fun onDestroy() {
    super.onDestroy()
    stopRefreshing()
  }

  override fun processLogic(savedInstanceState: Bundle?) {
    // The refresh starts first, and its immediate tick already requests BLE data if today is
    // shown.
    startRefreshing()

    // Posting to stepView delays the work until after layout, so the measured widths used by
    // onHistogram exist.
    mDataBinding?.stepView?.post {
      onHistogram(mDataBinding?.stepView?.verticalLineX ?: -1, null)
      handlerLastNext(false)
    }
  }

  override fun showBarStatus(): StatusBarMode {
    return StatusBarMode.Screen
  }

  override fun getTopBarType(): TopBarType {
    return TopBarType.None
  }

  override fun getRootLayoutResID(): Int {
    return R.layout.activity_step
  }

  override fun onHistogram(verticalLineX: Int, bean: HealthAllBean?) {
    if (mDataBinding?.moveSleepLayout == null) return

    // Half the label width, used to centre the label over the vertical line shifted by 30 dp.
    val layout_width = JMSizeUtils.getMeasuredWidth(mDataBinding?.moveSleepLayout) / 2f
    val linearParams: ConstraintLayout.LayoutParams =
      mDataBinding?.moveSleepLayout!!.getLayoutParams() as ConstraintLayout.LayoutParams
    // Example: line at 100 px, label 200 px wide, dp2px(30) = 90, gives 100 + 90 − 100 = 90. A
    // negative result is clamped to 0.
    var marginLeft: Float = verticalLineX + JMSizeUtils.dp2px(30f) - layout_width
    if (marginLeft < 0) {
      marginLeft = 0f
    }

    // When the label would pass the screen edge, it is pinned one label width plus 15 dp from the
    // right.
    if (verticalLineX + layout_width * 2 >= JMScreenUtils.getScreenWidth()) {
      marginLeft = JMScreenUtils.getScreenWidth() - layout_width * 2 - JMSizeUtils.dp2px(15f)
    }

    linearParams.leftMargin = marginLeft.toInt()
    mDataBinding?.moveSleepLayout!!.layoutParams = linearParams

    // A null bean moves the label but leaves its texts as they were.
    bean?.apply {
      mDataBinding?.sleepTime?.text = JMCalendarUtil.formatHourMinute(time)

      mDataBinding?.sleetTypeNumTv?.text = step.toString()
    }
  }

  private fun resetSelectData() {
    dbHearRateList.clear()
    mDataBinding?.groupLoading?.visibility = View.GONE
  }

  override fun isBarDarkFont(): Boolean {
    return NightUtils.isNightMode()
  }

  /**
   * 获取云端健康数据
   */

  fun getStepData() {
    // The request covers the selected day from its start to 86,399 s later. requestStart is
    // captured so that a reply arriving after a day change is dropped.
    val requestStart = todayCalendar?.time?.time ?: 0L
    NetworkUtils.getCloudHealthy(todayCalendar?.time?.time ?: 0L, todayCalendar?.time?.time?.plus((24 * 60 * 60 - 1) * 1000) ?: 0L,
      "CLOUD_HEALTH", bindToLifecycle(),
      object : NetworkRequestCallback.SimpleRequestCallback() {
        override fun onReturnSuccessful(data: Any) {
          super.onReturnSuccessful(data)
          if (requestStart != (todayCalendar?.timeInMillis ?: 0L)) {
            return
          }
          // An empty list reply means no cloud data; any other reply is cast to CloudRingDateBean.
          if (data is List<*> && data.isEmpty()){
            return
          }
          var bean = data as CloudRingDateBean
          if (bean.healthySource.isNullOrEmpty()) {
            return
          }
          // The converted list replaces cloudHealthList and is merged with the current local
          // records.
          cloudHealthList =
            BeanConvertUtils.iosHealthAllBeanToHealthAllBean(bean.healthySource!!)


          healthDataResult(
            (cloudHealthList + localHealthList).distinctBy { it.time }.toMutableList()
          )

        }

        override fun onReturnFail(code: Int, msg: String) {
          super.onReturnFail(code, msg)
          // On 407 the stored device is cleared in SpUtils and NetworkUtils, and a tip dialog is
          // shown using device_cancelled_share with the device nickname.
          if (code == 407) {
            SpUtils.instance.deviceListBean = null
            NetworkUtils.setDeviceListBean(null)
            val dialog = TipsDialog(
              this@StepActivity,
              getString(R.string.string_tip),
              getString(
                R.string.device_cancelled_share,
                deviceBean?.nickName
              ),
              gravity = Gravity.CENTER
            )
            dialog.onDialogClickListener = object : TipsDialog.OnDialogClickListener {
              override fun onConfirm(dialog: JMBaseDialogFragment) {
                // Confirming sets switchDevice, closes this screen and sends SwitchFunctionBean(0)
                // on JMRxBus.
                SpUtils.instance.switchDevice = true
                finish()
                JMRxBus.send(SwitchFunctionBean(0))
              }
            }
            dialog.show()
          }
        }
      })
  }
}
