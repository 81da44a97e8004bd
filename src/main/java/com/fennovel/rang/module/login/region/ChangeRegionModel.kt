/*
 * Fetches one page of regions from the API and publishes the result as LiveData for the region
 * screen. The request runs on the IO scheduler, is bound to the calling activity's lifecycle and
 * is delivered on the main thread.
 */
package com.fennovel.rang.module.login.region

import androidx.lifecycle.MutableLiveData
import com.fennovel.rang.expand.toErrorMsg
import com.fennovel.rang.expand.toMap
import com.fennovel.rang.module.dialog.LoadingDialog
import com.fennovel.rang.network.ApiManager
import com.fennovel.rang.network.AppRemoteSubscriber
import com.fennovel.rang.network.request.RegionBody
import com.fennovel.rang.network.response.RegionPageBean
import com.fennovel.smartframe.base.JMBaseRxActivity
import com.fennovel.smartframe.base.JMViewModel
import com.fennovel.smartframe.utils.JMToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ChangeRegionModel: JMViewModel() {
    /**
     * Pair of status and page: 0 with the page on success, or the app error code with null on
     * failure.
     */
    val onRegionDataChange = MutableLiveData<Pair<Int,RegionPageBean?>>()
    fun requestRegionList(activity: JMBaseRxActivity, country: String?, page: Int = 1, size: Int = 100, showLoading: Boolean = true) {
        // A loading dialog is created only when requested and handed to the subscriber; null means
        // no dialog.
        val dialog = if (showLoading) LoadingDialog(activity) else null
        // If getReq returns null, the safe calls skip the request entirely and nothing is posted.
        ApiManager.getReq()?.getCountryList(RegionBody(country, null, page,size).toMap())
            ?.subscribeOn(Schedulers.io())
            ?.compose(activity.bindToLifecycle())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : AppRemoteSubscriber<RegionPageBean>(dialog) {
                override fun onNext(data: RegionPageBean?) {
                    super.onNext(data)
                    onRegionDataChange.postValue(Pair(0,data))
                }

                override fun onAppErrorCode(errorCode: Int, msg: String?) {
                    // Shows the message mapped from the error code before notifying observers.
                    JMToastUtils.showShort(errorCode.toErrorMsg())
                    onRegionDataChange.postValue(Pair(errorCode,null))
                }
            })
    }
}
