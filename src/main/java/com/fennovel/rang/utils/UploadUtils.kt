/*
 * Uploads the ring's health and sleep records for the current device to the server and remembers
 * how far each upload got. `init` must run first: the stored activity supplies the coroutine scope
 * in `uploadData` and the lifecycle binding in `putRingData`. `uploadData` queries health and
 * sleep rows for the device mac and the last uploaded times. Health rows pass through
 * `handlerMeasuringBean`, which adds measurement rows and sorts them. `putRingData` posts the
 * JSON, and on success writes the new time back to `GlobalManager`.
 */
package com.fennovel.rang.utils

import android.util.Log
import com.brinobex.product.ext.launch
import com.fennovel.jmchart.bean.DeviceListBean
import com.fennovel.jmchart.bean.HealthAllBean
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.network.ApiManager
import com.fennovel.rang.network.AppRemoteSubscriber
import com.fennovel.rang.network.request.RingDataBody
import com.fennovel.smartframe.base.JMBaseRxActivity
import com.fennovel.smartframe.utils.JMCalendarUtil
import com.fennovel.smartframe.utils.JMGsonUtils
import com.fennovel.smartframe.utils.JMThreadUtils
import com.fennovel.jmchart.utils.BeanConvertUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

object UploadUtils {

    /**
     * Held for the object's lifetime, set only by `init`.
     */
    private var activity: JMBaseRxActivity? = null

    fun init(mActivity: JMBaseRxActivity) {
        activity = mActivity
    }

    fun uploadData() {
        // Returns early if `init` was never called.
        if (activity == null || (activity is List<*> && (activity as List<*>).isEmpty())) return
        activity?.lifecycle?.launch {

            val deviceListBean: DeviceListBean? = GlobalManager.instance.deviceListBean

            val mac = deviceListBean?.mac

            val sleepLastTime = GlobalManager.instance.sleepLastTime
            val healthLastTime = GlobalManager.instance.healthLastTime
            Log.e(
                ">>>",
                "  sleepStartTime:${sleepLastTime}" +
                        "   healthLastTime:${healthLastTime}"
            )
            //查询表
            DaoManage.healthAllRep.fromCallable {
                // A null last time is passed as -1L to the query.
                val healthData = it.getMacFilterTime(
                    mac.toString(),
                    healthLastTime ?: -1L
                )
                // The health rows are handed on rather than uploaded here, so they go up in one
                // request together with the converted measurement rows.
                this@UploadUtils.handlerMeasuringBean(
                    mac.toString(), healthLastTime ?: -1L,
                    healthData.toMutableList()
                )
            }

            DaoManage.sleepDataReq.fromCallable {
                // The timestamp sent is the `endTime` of the last row returned, which becomes
                // `sleepLastTime` if the request succeeds.
                val sleepData = it.getMacFilterTime(mac.toString(), sleepLastTime ?: -1L)
                if (sleepData.isNotEmpty()) {
                    putRingData(
                        mac.toString(),
                        "CLOUD_SLEEP",
                        JMGsonUtils.toJson(BeanConvertUtils.sleepDataBeanToIosSleepDataBean(sleepData.toMutableList())),
                        sleepData.last().endTime
                    )
                }
            }

        }
    }

    fun handlerMeasuringBean(
        mac: String,
        healthLastTime: Long,
        list: MutableList<HealthAllBean>
    ) {
        // Each measurement row becomes a new `HealthAllBean` appended to the health list from the
        // caller.
        DaoManage.measurementRep.fromCallable {
            it.getMacFilterTime(mac, healthLastTime)?.forEach { bean ->
                val healthBean = HealthAllBean()
                healthBean.step = 0
                // Types 1, 2 and 6 fill heart rate, blood oxygen and temperature. Any other type
                // still adds a bean, with only step, time, device, date and user set.
                when (bean.type) {
                    1 -> {
                        healthBean.hr = (bean.heartrate)
                    }
                    2 -> {
                        healthBean.bo = (bean.bloodoxygen)
                    }
                    6 -> {
                        healthBean.temp = (bean.bodytemp)
                    }
                }
                healthBean.time = (bean.time)
                healthBean.device = (bean.device)
                healthBean.date = (JMCalendarUtil.zeroFromHourMilliseconds(bean.time))
                healthBean.userId = (GlobalManager.instance.user?.account)
                list.add(healthBean)
            }
            // Sorting makes `last()` the newest entry. For example, times 300, 100 and 200 become
            // 100, 200, 300, and 300 is sent as the timestamp.
            if (list.size > 1) {
                list.sortBy {
                    it.time
                }
            }
            JMThreadUtils.runOnUiThread {
                if (list.isNotEmpty()) {
                    putRingData(
                        mac,
                        "CLOUD_HEALTH",
                        JMGsonUtils.toJson(BeanConvertUtils.healthAllBeanToIosHealthAllBean(list)),
                        list.last().time
                    )
                }
            }
        }

    }

    /**
     * Sends one batch and, only when `onNext` fires, moves the matching last-upload marker to
     * `timestamp`.
     */
    fun putRingData(mac: String, type: String, data: String?, timestamp: Long) {
        val body = RingDataBody(
            mac,
            data,
            type,
            timestamp
        )
        // `activity!!` throws if `init` was not called. Binding ties the request to the activity's
        // lifecycle.
        ApiManager.req?.updateRingData(body)?.subscribeOn(Schedulers.io())
            ?.compose(activity!!.bindToLifecycle<String>())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : AppRemoteSubscriber<String>() {
                override fun onNext(bean: String?) {
                    super.onNext(bean)
                    // Type strings other than these two never update a marker.
                    if ("CLOUD_HEALTH" == type) {
                        GlobalManager.instance.healthLastTime = timestamp
                    } else if ("CLOUD_SLEEP" == type) {
                        GlobalManager.instance.sleepLastTime = timestamp
                    }
                }

                // On an error code, only a log line is written and no marker moves, so the next
                // `uploadData` queries from the same last time again.
                override fun onAppErrorCode(code: Int, msg: String?) {
                    Log.e("MainModel", "updateRingData  onAppErrorCode: $code, $msg")
                }
            })
    }
}
