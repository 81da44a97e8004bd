/*
 * Defines the contract the host app implements to serve the chart module's requests, which reach
 * it through NetworkUtils. Calls carrying a SimpleRequestCallback report back through it;
 * requestLastUpdateTime, deviceBean and putUserPeriod return nothing to the caller.
 */
package com.fennovel.jmchart.interfaces

import com.fennovel.jmchart.bean.CloudRingDateBean
import com.fennovel.jmchart.bean.DeviceListBean
import com.trello.rxlifecycle4.LifecycleTransformer

interface OnNetworkRequest {

    fun requestLastUpdateTime(mac: String, isShare: Boolean)

    fun requestDeviceList(requestCallback: NetworkRequestCallback.SimpleRequestCallback)

    fun deviceDetail(mac: String, requestCallback: NetworkRequestCallback.SimpleRequestCallback)

    fun deviceBean(deviceListBean: DeviceListBean?)

    /**
     * The time range comes as two Long bounds, and the optional life transformer lets the request
     * follow a lifecycle.
     */
    fun getCloudHealthy(
        beginTime: Long,
        endTime: Long,
        type: String,
        life: LifecycleTransformer<CloudRingDateBean>?,
        requestCallback: NetworkRequestCallback.SimpleRequestCallback
    )

    fun putUserPeriod(cycle: Int, duration: Int, lastEndDate: String)
}
