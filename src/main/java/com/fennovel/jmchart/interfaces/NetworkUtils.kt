/*
 * Forwards the chart module's requests to whichever OnNetworkRequest the host registers, so the
 * module needs no network code of its own. A handler must be set through setOnScanCallbackListener
 * first; until then, every call silently does nothing and no callback is ever invoked. Results
 * return through the passed SimpleRequestCallback, while calls without one give no result here.
 */
package com.fennovel.jmchart.interfaces

import com.fennovel.jmchart.bean.CloudRingDateBean
import com.fennovel.jmchart.bean.DeviceListBean
import com.trello.rxlifecycle4.LifecycleTransformer

object NetworkUtils {
    /**
     * There is a single shared handler, so setting it again replaces the previous one.
     */
    var onNetworkRequest: OnNetworkRequest? = null

    fun setOnScanCallbackListener(onScanCallbackListener: OnNetworkRequest) {
        onNetworkRequest = onScanCallbackListener
    }

    fun requestLastUpdateTime(mac: String,isShare:Boolean) {
        onNetworkRequest?.requestLastUpdateTime(mac,isShare)

    }

    fun deviceDetail(mac: String, requestCallback: NetworkRequestCallback.SimpleRequestCallback) {
        onNetworkRequest?.deviceDetail(mac, requestCallback)
    }

    fun deviceList(requestCallback: NetworkRequestCallback.SimpleRequestCallback) {
        onNetworkRequest?.requestDeviceList(requestCallback)
    }

    fun setDeviceListBean(deviceListBean: DeviceListBean?) {
        onNetworkRequest?.deviceBean(deviceListBean)
    }

    fun getCloudHealthy(
        beginTime: Long,
        endTime: Long,
        type: String,
        life: LifecycleTransformer<CloudRingDateBean>?,
        requestCallback: NetworkRequestCallback.SimpleRequestCallback
    ) {
        onNetworkRequest?.getCloudHealthy(beginTime, endTime, type,life, requestCallback)
    }

    fun putUserPeriod(cycle: Int, duration: Int, lastEndDate: String) {
        onNetworkRequest?.putUserPeriod(cycle, duration, lastEndDate)
    }
}
