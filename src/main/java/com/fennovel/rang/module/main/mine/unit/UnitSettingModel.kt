/*
 * Holds the network calls for the unit settings and reports their results to the activity through
 * two LiveData fields. A fetch stores the returned bean in GlobalManager and then posts it. An
 * update sends only the fields the caller passed, updates GlobalManager's copy on success, and
 * posts a status code.
 */
package com.fennovel.rang.module.main.mine.unit

import androidx.lifecycle.MutableLiveData
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.expand.toErrorMsg
import com.fennovel.rang.module.dialog.LoadingDialog
import com.fennovel.rang.network.ApiManager
import com.fennovel.rang.network.AppRemoteSubscriber
import com.fennovel.rang.network.request.UnitBody
import com.fennovel.rang.network.response.UnitBean
import com.fennovel.smartframe.base.JMBaseRxActivity
import com.fennovel.smartframe.base.JMViewModel
import com.fennovel.smartframe.utils.JMToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class UnitSettingModel : JMViewModel() {

    /**
     * onUnitSettingChange carries the full bean from a fetch. onUpdateSettingStatus carries 0 for
     * success or the server's error code.
     */
    val onUnitSettingChange = MutableLiveData<UnitBean>()
    val onUpdateSettingStatus = MutableLiveData<Int>()

    /**
     * The request runs on the IO scheduler, is cut off by bindToLifecycle when the activity's
     * lifecycle ends, and delivers on the main thread with a LoadingDialog shown by the
     * subscriber. If getReq returns null, nothing is sent and nothing is posted.
     */
    fun requestUnitSetting(activity: JMBaseRxActivity) {
        ApiManager.getReq()
            ?.getUnitSetting()
            ?.subscribeOn(Schedulers.io())
            ?.compose(activity.bindToLifecycle())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : AppRemoteSubscriber<UnitBean>(LoadingDialog(activity)) {
                override fun onNext(unitBean: UnitBean?) {
                    super.onNext(unitBean)

                    // The cache is set before posting, so observers and later readers of
                    // GlobalManager see the same bean.
                    GlobalManager.getInstance().unit = unitBean

                    onUnitSettingChange.postValue(unitBean)
                }

                override fun onAppErrorCode(code: Int, msg: String?) {
                    JMToastUtils.showShort(code.toErrorMsg())
                }
            })
    }

    /**
     * Each parameter defaults to null. The activity passes only the one it changes, and the null
     * first argument of UnitBody is never filled here.
     */
    fun updateUnitSetting(
        activity: JMBaseRxActivity,
        lengthUnit: String? = null,
        temperatureUnit: String? = null,
        weightUnit: String? = null
    ) {
        ApiManager.getReq()
            ?.updateUnitSetting(UnitBody(null, lengthUnit, temperatureUnit, weightUnit))
            ?.subscribeOn(Schedulers.io())
            ?.compose(activity.bindToLifecycle())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : AppRemoteSubscriber<String>(LoadingDialog(activity)) {
                override fun onNext(response: String?) {
                    super.onNext(response)

                    // The local cache changes only after the server accepts the update, using the
                    // same values that were sent.
                    GlobalManager.getInstance().updateUnit(lengthUnit, temperatureUnit, weightUnit)

                    onUpdateSettingStatus.postValue(0)
                }

                override fun onAppErrorCode(code: Int, msg: String?) {
                    JMToastUtils.showShort(code.toErrorMsg())

                    // The failing code is posted after the toast, so the activity skips its
                    // success handling for any nonzero code.
                    onUpdateSettingStatus.postValue(code)
                }
            })
    }

}
