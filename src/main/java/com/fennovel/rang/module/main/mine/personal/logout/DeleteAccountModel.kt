/*
 * Runs the remote calls for account deletion and for sending verification codes, and hands the
 * results to screens through LiveData. Each call goes through the same Rx chain. It subscribes on
 * the io scheduler, is bound to the passed activity's lifecycle, and delivers on the main thread
 * to an AppRemoteSubscriber that shows a LoadingDialog. If ApiManager.getReq() returns null, the
 * safe calls send no request and post no value.
 */
package com.fennovel.rang.module.main.mine.personal.logout

import androidx.lifecycle.MutableLiveData
import com.fennovel.rang.expand.toErrorMsg
import com.fennovel.rang.module.dialog.LoadingDialog
import com.fennovel.rang.network.ApiManager
import com.fennovel.rang.network.AppRemoteSubscriber
import com.fennovel.rang.network.request.VerifyEmailCodeBody
import com.fennovel.rang.network.request.VerifyMessageCodeBody
import com.fennovel.smartframe.base.JMBaseRxActivity
import com.fennovel.smartframe.base.JMViewModel
import com.fennovel.smartframe.utils.JMToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class DeleteAccountModel : JMViewModel() {
    /**
     * The first value is 0 with the server string on success, or the app error code with its
     * message on failure. The SMS and email requests both post here, so an observer cannot tell
     * which request produced a value.
     */
    val onRequestCodeStatusChange = MutableLiveData<Pair<Int, String?>>()
    /**
     * Receives only 0, after a successful deletion, because onAppErrorCode below toasts the error
     * and posts nothing.
     */
    val onDeleteAccountCallback = MutableLiveData<Int>()

    /**
     * 获取验证码，手机号
     */
    fun requestSendSortMessage(activity: JMBaseRxActivity, phone: String, verifyType: String = "BIND") {
        // verifyType defaults to "BIND" unless the caller passes another type. The first body
        // argument is always null here.
        ApiManager.getReq()?.sendSortMessage(VerifyMessageCodeBody(null, phone, verifyType))
            ?.subscribeOn(Schedulers.io())?.compose(activity.bindToLifecycle())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : AppRemoteSubscriber<String>(LoadingDialog(activity)) {
                override fun onNext(item: String) {
                    super.onNext(item)
                    onRequestCodeStatusChange.postValue(0 to item)
                }

                override fun onAppErrorCode(code: Int, msg: String?) {
                    onRequestCodeStatusChange.postValue(code to msg)
                    JMToastUtils.showShort(code.toErrorMsg())
                }
            })
    }

    /**
     * 获取验证码，邮箱
     */
    fun requestSendEmail(activity: JMBaseRxActivity, email: String, verifyType: String = "BIND") {
        ApiManager.getReq()?.sendEmail(VerifyEmailCodeBody(null, email, verifyType))
            ?.subscribeOn(Schedulers.io())?.compose(activity.bindToLifecycle())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : AppRemoteSubscriber<String>(LoadingDialog(activity)) {
                override fun onNext(item: String) {
                    super.onNext(item)
                    onRequestCodeStatusChange.postValue(0 to item)
                }

                override fun onAppErrorCode(code: Int, msg: String?) {
                    onRequestCodeStatusChange.postValue(code to msg)
                    JMToastUtils.showShort(code.toErrorMsg())
                }
            })
    }

    /**
     * 注销账号
     */
    fun deleteAccount(activity: JMBaseRxActivity) {
        ApiManager.getReq()?.requestLogout()
            ?.subscribeOn(Schedulers.io())?.compose(activity.bindToLifecycle())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : AppRemoteSubscriber<String>(LoadingDialog(activity)) {
                override fun onNext(t: String) {
                    // The response string is not used; only the success signal is forwarded to the
                    // activity.
                    onDeleteAccountCallback.postValue(0)
                }
                override fun onAppErrorCode(code: Int, msg: String?) {
                    JMToastUtils.showShort(code.toErrorMsg())
                }
            })
    }
}
