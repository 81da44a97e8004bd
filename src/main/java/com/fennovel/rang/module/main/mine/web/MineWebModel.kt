/*
 * Fetches a web address for a type string from the API on an IO thread and passes it to observers
 * through onUrlChange. Results arrive on the main thread, and the request is bound to the
 * lifecycle of the activity that is passed in.
 */
package com.fennovel.rang.module.main.mine.web

import androidx.lifecycle.MutableLiveData
import com.fennovel.rang.expand.toErrorMsg
import com.fennovel.rang.network.ApiManager
import com.fennovel.rang.network.AppRemoteSubscriber
import com.fennovel.smartframe.base.JMBaseRxActivity
import com.fennovel.smartframe.base.JMViewModel
import com.fennovel.smartframe.utils.JMToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class MineWebModel : JMViewModel() {
    val onUrlChange = MutableLiveData<String>()

    /**
     * 初始化获取地址
     */
    fun getUrlByType(activity: JMBaseRxActivity, type: String) {

        // If getReq() returns null, no request is made and onUrlChange never fires. A server error
        // code shows a toast built from the code alone, and msg is ignored.
        ApiManager.getReq()?.getWebUrlByType(type)
            ?.subscribeOn(Schedulers.io())
            ?.compose(activity.bindToLifecycle())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : AppRemoteSubscriber<String>() {
                override fun onNext(url: String) {
                    super.onNext(url)
                    onUrlChange.postValue(url)
                }

                override fun onAppErrorCode(code: Int, msg: String?) {
                    JMToastUtils.showShort(code.toErrorMsg())
                }
            })
    }
}
