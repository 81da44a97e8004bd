/*
 * Wraps two API calls and hands their results to ShareListActivity through LiveData. Each call
 * subscribes on the io scheduler, is bound to the activity's lifecycle, delivers on the main
 * thread and uses an AppRemoteSubscriber with a LoadingDialog. App error codes are shown as a
 * toast through toErrorMsg. onShareList carries the fetched list, and isSuccess only signals that
 * shareRing succeeded.
 */
package com.fennovel.rang.module.main.mine.ring.share

import androidx.lifecycle.MutableLiveData
import com.fennovel.rang.expand.toErrorMsg
import com.fennovel.rang.module.dialog.LoadingDialog
import com.fennovel.rang.network.ApiManager
import com.fennovel.rang.network.AppRemoteSubscriber
import com.fennovel.rang.network.request.ShareRingBean
import com.fennovel.rang.network.response.ShareListBean
import com.fennovel.smartframe.base.JMBaseRxActivity
import com.fennovel.smartframe.base.JMViewModel
import com.fennovel.smartframe.utils.JMToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ShareListModel : JMViewModel() {

    /**
     * Gets the full list on each successful shareDevicList call; the activity replaces the adapter
     * data with it.
     */
    val onShareList = MutableLiveData<List<ShareListBean>>()
    /**
     * Only ever posted as true; observers treat each emission as the event, not the value.
     */
    val isSuccess = MutableLiveData<Boolean>()
    /**
     * Builds a ShareRingBean from the four arguments in this order; if getReq returns null, the
     * safe calls skip the request and no callback runs.
     */
    fun shareRing(activity: JMBaseRxActivity, keyword: String = "", status: Int, mac: String = "", userId: String = "") {
        ApiManager.getReq()?.shareRing(ShareRingBean(keyword, status, mac, userId))
            ?.subscribeOn(Schedulers.io())
            ?.compose(activity.bindToLifecycle())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                object : AppRemoteSubscriber<Any>(LoadingDialog(activity)) {
                    override fun onAppErrorCode(code: Int, msg: String?) {
                        JMToastUtils.showShort(code.toErrorMsg())
                    }

                    override fun onNext(item: Any) {
                        super.onNext(item)
                        // postValue notifies observers even when the value is already true, so
                        // each success removes the pending row.
                        isSuccess.postValue(true)
                    }
                }
            )
    }
    /**
     * Fetches the users the given mac is shared with; the activity calls it on every resume.
     */
    fun shareDevicList(activity: JMBaseRxActivity, mac :String){
        ApiManager.getReq()?.shareUsers( mac)
            ?.subscribeOn(Schedulers.io())
            ?.compose(activity.bindToLifecycle())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                object : AppRemoteSubscriber<List<ShareListBean>>(LoadingDialog(activity)) {
                    override fun onAppErrorCode(code: Int, msg: String?) {
                        JMToastUtils.showShort(code.toErrorMsg())
                    }

                    override fun onNext(item: List<ShareListBean>) {
                        super.onNext(item)
                        // Posted after super.onNext, so the subscriber's own handling runs first.
                        onShareList.postValue(item)
                    }
                }
            )
    }
}
