/*
 * Drives the steps for changing the bound phone or email: checking the password, sending a code by
 * SMS or email, checking a code, and binding the new account. Each public method builds a request
 * body, runs the ApiManager call on the IO scheduler, ties it to the given activity's lifecycle,
 * and handles the result on the main thread with a loading dialog. Success is reported through the
 * LiveData fields, which the screen observes. Three of the five methods only show a toast on
 * failure.
 */
package com.fennovel.rang.module.main.mine.personal.bind

import androidx.lifecycle.MutableLiveData
import com.fennovel.rang.expand.encryptWithDES
import com.fennovel.rang.expand.toErrorMsg
import com.fennovel.rang.module.dialog.LoadingDialog
import com.fennovel.rang.network.ApiManager
import com.fennovel.rang.network.AppRemoteSubscriber
import com.fennovel.rang.network.request.BindPhoneEmailBody
import com.fennovel.rang.network.request.CheckCodeBody
import com.fennovel.rang.network.request.CheckPasswordBody
import com.fennovel.rang.network.request.VerifyEmailCodeBody
import com.fennovel.rang.network.request.VerifyMessageCodeBody
import com.fennovel.smartframe.base.JMBaseRxActivity
import com.fennovel.smartframe.base.JMViewModel
import com.fennovel.smartframe.utils.JMToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ChangeContactModel : JMViewModel() {

    /**
     * Receives 0 after the server accepts the password. A rejected password posts nothing here, so
     * observers only ever see success.
     */
    val onVerifyPasswordCallback = MutableLiveData<Int>()

    /**
     * Receives 0 once the new phone or email is bound. Errors leave it unchanged and only show a
     * toast.
     */
    val onBindPhoneEmailCallback = MutableLiveData<Int>()

    //0:请求成功 CommandExpandKt.toErrorMsg
    val onRequestCodeStatusChange = MutableLiveData<Pair<Int, String?>>()

    val onDeleteAccountCallback = MutableLiveData<Int>()

    /**
     * Receives the exact CheckCodeBody that passed the check, so the observer gets back the
     * account, auth way, code and type without keeping its own copy.
     */
    val onCheckCodeResultCallback = MutableLiveData<CheckCodeBody>()

    //验证密码
    fun verifyPassword(activity: JMBaseRxActivity, pwd: String) {
        // The password is DES-encrypted with encryptWithDES before it is sent. If ApiManager.req
        // is null, the safe calls end the chain, so no request runs and no callback fires.
        ApiManager.req?.checkPassword(CheckPasswordBody(pwd.encryptWithDES()))
            ?.subscribeOn(Schedulers.io())
            ?.compose(activity.bindToLifecycle())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : AppRemoteSubscriber<String>(LoadingDialog(activity)) {
                override fun onNext(item: String) {
                    super.onNext(item)
                    onVerifyPasswordCallback.postValue(0)
                }

                override fun onAppErrorCode(code: Int, msg: String?) {
                    // The toast text is derived from the code through toErrorMsg. The server's msg
                    // is not used here.
                    JMToastUtils.showShort(code.toErrorMsg())
                }
            })
    }

    /**
     * verifyType defaults to "BIND" and is sent as the request type. Callers can pass another type
     * string.
     */
    fun requestSendSortMessage(
        activity: JMBaseRxActivity,
        phone: String,
        verifyType: String = "BIND"
    ) {
        ApiManager.req?.sendSortMessage(
            VerifyMessageCodeBody(
                phone = phone,
                type = verifyType
            )
        )
            ?.subscribeOn(Schedulers.io())
            ?.compose(activity.bindToLifecycle())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : AppRemoteSubscriber<String>(LoadingDialog(activity)) {
                override fun onNext(item: String) {
                    super.onNext(item)
                    // Pairs 0 with the server's response string. Error codes arrive through the
                    // same field, so observers tell success from failure by the first value.
                    onRequestCodeStatusChange.postValue(0 to item)
                }

                override fun onAppErrorCode(code: Int, msg: String?) {
                    // A failure posts the error code together with the server message, and then
                    // also shows a toast.
                    onRequestCodeStatusChange.postValue(code to msg)
                    JMToastUtils.showShort(code.toErrorMsg())
                }
            })
    }

    fun requestSendEmail(
        activity: JMBaseRxActivity,
        email: String,
        verifyType: String = "BIND"
    ) {
        // Works like requestSendSortMessage but targets an email address. Both methods share
        // onRequestCodeStatusChange, so an observer cannot tell which channel a result came from.
        ApiManager.req?.sendEmail(VerifyEmailCodeBody(email = email, type = verifyType))
            ?.subscribeOn(Schedulers.io())
            ?.compose(activity.bindToLifecycle())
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

    //绑定新手机或者邮箱
    fun bindPhoneEmail(
        activity: JMBaseRxActivity,
        account: String,
        authWay: String,
        code: String
    ) {
        // account, authWay and code are passed positionally to BindPhoneEmailBody, so their order
        // must match its constructor.
        ApiManager.req?.bindPhoneEmail(BindPhoneEmailBody(account, authWay, code))
            ?.subscribeOn(Schedulers.io())
            ?.compose(activity.bindToLifecycle())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : AppRemoteSubscriber<String>(LoadingDialog(activity)) {
                override fun onNext(item: String) {
                    super.onNext(item)
                    onBindPhoneEmailCallback.postValue(0)
                }

                override fun onAppErrorCode(code: Int, msg: String?) {
                    JMToastUtils.showShort(code.toErrorMsg())
                }
            })
    }

    //检测验证码
    fun checkCode(
        activity: JMBaseRxActivity,
        account: String,
        authWay: String,
        code: String,
        type: String
    ) {
        // The body is kept in a local so the same instance can be posted on success.
        val body = CheckCodeBody(account, authWay, code, type)
        ApiManager.req?.checkCode(body)
            ?.subscribeOn(Schedulers.io())
            ?.compose(activity.bindToLifecycle())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : AppRemoteSubscriber<String>(LoadingDialog(activity)) {
                override fun onNext(item: String) {
                    super.onNext(item)
                    onCheckCodeResultCallback.postValue(body)
                }

                override fun onAppErrorCode(code: Int, msg: String?) {
                    // This uses a long toast, unlike the other methods, which use a short one.
                    JMToastUtils.showLong(code.toErrorMsg())
                }
            })
    }

}
