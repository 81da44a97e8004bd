/*
 * Requests a verification code by SMS or email and checks a code the user entered. Each call runs
 * through ApiManager.req on an IO thread, delivers its result on the main thread and is bound to
 * the activity lifecycle. Results reach the screen only through the two LiveData fields, so the
 * activity observes them instead of getting return values.
 */
package com.fennovel.rang.module.login.verify

import androidx.lifecycle.MutableLiveData
import com.fennovel.rang.expand.toErrorMsg
import com.fennovel.rang.module.dialog.LoadingDialog
import com.fennovel.rang.network.ApiManager
import com.fennovel.rang.network.AppRemoteSubscriber
import com.fennovel.rang.network.request.CheckCodeBody
import com.fennovel.rang.network.request.VerifyEmailCodeBody
import com.fennovel.rang.network.request.VerifyMessageCodeBody
import com.fennovel.smartframe.base.JMBaseRxActivity
import com.fennovel.smartframe.base.JMViewModel
import com.fennovel.smartframe.utils.JMToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class VerifyCodeModel : JMViewModel() {
    /**
     * The first value is 0 with the response string after a send succeeds, or the server's code
     * and message after it fails, so observers tell the outcomes apart by the first value.
     */
    val onRequestCodeStatusChange = MutableLiveData<Pair<Int, String?>>()
    /**
     * Posted only after the server accepts a code, and it holds the very body that was sent, so
     * observers get the account, auth way, code and type back.
     */
    val onCheckSuccess = MutableLiveData<CheckCodeBody>()

    /**
     * 重新获取验证码
     */
    fun requestSendSortMessage(
        activity: JMBaseRxActivity,
        phone: String,
        smsCode: String,
        type: String,
    ) {
        // If ApiManager.req is null, the safe calls end the chain: nothing is sent and no LiveData
        // is posted, so the screen gets no callback. Each request builds its own LoadingDialog for
        // the activity.
        ApiManager.req
            ?.sendSortMessage(
                VerifyMessageCodeBody(
                phone = phone, smsCode = smsCode, type = type
            )
            )
            ?.subscribeOn(Schedulers.io())
            ?.compose(activity.bindToLifecycle())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                object : AppRemoteSubscriber<String>(
                    LoadingDialog(
                        activity
                    )
                ) {
                    override fun onNext(t: String) {
                        super.onNext(t)
                        onRequestCodeStatusChange.postValue(Pair(0, t))
                    }

                    // The toast text is built from the numeric code alone; the server message
                    // reaches observers only through the pair.
                    override fun onAppErrorCode(code: Int, message: String?) {
                        JMToastUtils.showShort(code.toErrorMsg())
                        onRequestCodeStatusChange.postValue(Pair(code, message))
                    }
                })
    }

    /**
     * 邮箱-重新获取验证码
     */
    fun requestSendEmail(
        activity: JMBaseRxActivity,
        email: String,
        type: String,
    ) {
        // Same chain and result handling as the SMS request, so observers cannot tell which
        // channel a result came from.
        ApiManager.req
            ?.sendEmail(
                VerifyEmailCodeBody(
                    email = email, type = type
                )
            )
            ?.subscribeOn(Schedulers.io())
            ?.compose(activity.bindToLifecycle())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                object : AppRemoteSubscriber<String>(
                    LoadingDialog(
                        activity
                    )
                ) {
                    override fun onNext(t: String) {
                        super.onNext(t)
                        onRequestCodeStatusChange.postValue(Pair(0, t))
                    }

                    override fun onAppErrorCode(code: Int, message: String?) {
                        JMToastUtils.showShort(code.toErrorMsg())
                        onRequestCodeStatusChange.postValue(Pair(code, message))
                    }
                })
    }

    /**
     * Success is reported only through onCheckSuccess and failure only by a long toast, so an
     * observer of onCheckSuccess hears nothing when a code is rejected.
     */
    fun checkCode(
        activity: JMBaseRxActivity,
        account: String,
        authWay: String,
        code: String,
        type : String,
    ) {
        val body = CheckCodeBody(account, authWay, code, type)
        ApiManager.req
            ?.checkCode(body)
            ?.subscribeOn(Schedulers.io())
            ?.compose(activity.bindToLifecycle())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : AppRemoteSubscriber<String>(LoadingDialog(activity)) {
                override fun onNext(t: String) {
                    super.onNext(t)
                    // The response string is ignored; observers receive the body captured above.
                    onCheckSuccess.postValue(body)
                }
                override fun onAppErrorCode(code: Int, message: String?) {
                    JMToastUtils.showLong(code.toErrorMsg())
                }
            })
    }
}
