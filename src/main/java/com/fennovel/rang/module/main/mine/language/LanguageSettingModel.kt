/*
 * Fetches the language dictionary and the supported-region list from ApiManager.req, and hands the
 * results to the UI through LiveData fields. Each request runs on the IO scheduler, is bound to
 * the calling activity's lifecycle, and delivers its result on the main thread. An optional
 * LoadingDialog is passed to AppRemoteSubscriber. If ApiManager.req is null, the whole chain is
 * skipped, nothing is sent and no field is posted.
 */
package com.fennovel.rang.module.main.mine.language

import androidx.lifecycle.MutableLiveData

import com.fennovel.rang.expand.toErrorMsg
import com.fennovel.rang.expand.toMap
import com.fennovel.rang.module.dialog.LoadingDialog
import com.fennovel.rang.network.ApiManager
import com.fennovel.rang.network.AppRemoteSubscriber
import com.fennovel.rang.network.request.RegionBody
import com.fennovel.rang.network.response.LangDictBean
import com.fennovel.rang.network.response.RegionPageBean
import com.fennovel.smartframe.base.JMBaseRxActivity
import com.fennovel.smartframe.base.JMViewModel
import com.fennovel.smartframe.utils.JMToastUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class LanguageSettingModel : JMViewModel() {

    /**
     * Receives the dictionary list on success. Failed dictionary requests post nothing here and
     * only show a toast.
     */
    val onLanguageListChange = MutableLiveData<List<LangDictBean>>()

    val onRegionDataChange: MutableLiveData<RegionPageBean> = MutableLiveData()

    /**
     * Carries the app error code from a failed region request. No toast is shown in that case, so
     * observers must report the error themselves.
     */
    val onRegionDataFailure: MutableLiveData<Int> = MutableLiveData()

    /**
     * 请求语言字典
     */
    fun requestLanguageDictionary(activity: JMBaseRxActivity, showLoading: Boolean) {
        // With showLoading false, null is passed, so the subscriber gets no dialog.
        val dialog = if (showLoading) LoadingDialog(activity) else null
        ApiManager.req
            ?.getLangDict()
            ?.subscribeOn(Schedulers.io())
            ?.compose(activity.bindToLifecycle())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : AppRemoteSubscriber<List<LangDictBean>>(dialog) {
                override fun onNext(t: List<LangDictBean>) {
                    onLanguageListChange.postValue(t)
                }

                override fun onAppErrorCode(code: Int, msg: String?) {
                    JMToastUtils.showShort(code.toErrorMsg())
                }
            })
    }

    /**
     * 请求支持区域数据
     */
    fun requestRegionList(
        activity: JMBaseRxActivity,
        countryCode: String?,
        page: Int = 1,
        size: Int = 100,
        showLoading: Boolean = true
    ) {
        // By default this asks for page 1 with 100 entries. countryCode may be null; it goes into
        // RegionBody as given before toMap turns the body into the request map.
        val dialog = if (showLoading) LoadingDialog(activity) else null
        ApiManager.req
            ?.getCountryList(RegionBody(countryCode = countryCode, page = page, size = size).toMap())
            ?.subscribeOn(Schedulers.io())
            ?.compose(activity.bindToLifecycle())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : AppRemoteSubscriber<RegionPageBean>(dialog) {
                override fun onNext(item: RegionPageBean) {
                    // Unlike the dictionary request, this override calls super.onNext before
                    // posting the page.
                    super.onNext(item)
                    onRegionDataChange.postValue(item)
                }

                override fun onAppErrorCode(code: Int, msg: String?) {
                    onRegionDataFailure.postValue(code)
                }
            })
    }


}
