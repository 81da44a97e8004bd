/*
 * Handles registration and password reset, using the same chain for each request: run it on the io
 * scheduler, tie it to the activity's lifecycle, deliver results on the main thread, and show a
 * loading dialog. Registration is two calls in sequence. The register response fills the session
 * in GlobalManager, then unit settings are fetched, and only after that is success posted. A reset
 * posts the server's string straight to its own LiveData. All requests report app error codes
 * through one shared failure LiveData and also show a toast.
 */
package com.fennovel.rang.module.login.verify

import androidx.lifecycle.MutableLiveData
import com.fennovel.rang.expand.encryptWithDES
import com.fennovel.rang.expand.toErrorMsg
import com.fennovel.rang.module.dialog.LoadingDialog
import com.fennovel.rang.network.ApiManager
import com.fennovel.rang.network.AppRemoteSubscriber
import com.fennovel.rang.network.request.ForgotPasswordBody
import com.fennovel.rang.network.request.RegisterBody
import com.fennovel.rang.network.response.UnitBean
import com.fennovel.rang.network.response.UserBean
import com.fennovel.rang.GlobalManager
import com.fennovel.smartframe.base.JMBaseRxActivity
import com.fennovel.smartframe.base.JMViewModel
import com.fennovel.smartframe.utils.JMToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * <pre>
 *     desc   : 注册、 忘记密码
 * </pre>
 */
class RegisterForgetModel : JMViewModel() {
    /**
     * Posted only after both the register call and the unit-settings call succeed, carrying the
     * user held in GlobalManager rather than the register response itself.
     */
    val onRegisterSuccess = MutableLiveData<UserBean>()
    val onResetSuccess = MutableLiveData<String>()
    /**
     * Shared by all three requests, so the posted error code alone does not say which request
     * failed.
     */
    val onFailureStatus = MutableLiveData<Int>()

    fun requestRegister(
        activity: JMBaseRxActivity,
        account: String?,
        authWay: String?,
        code: String?,
        countryCode: String,
        password: String?
    ) {
        // If getReq() returns null, the safe-call chain skips the request entirely and nothing is
        // posted to any LiveData.
        ApiManager.getReq()?.register(
            RegisterBody(
                account, authWay, code, countryCode,
                password?.encryptWithDES()
            )
        )?.subscribeOn(Schedulers.io())?.compose(activity.bindToLifecycle())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : AppRemoteSubscriber<UserBean>(LoadingDialog(activity)) {
                override fun onNext(t: UserBean?) {
                    super.onNext(t)
                    // The user, token and saltVal are stored before the follow-up call, and a null
                    // response sets all three to null.
                    GlobalManager.getInstance().apply {
                        user = t
                        token = t?.token
                        saltVal = t?.saltVal
                    }
                    // Registration success is not reported here but deferred until the unit
                    // setting arrives.
                    requestUnitSetting(activity)
                }

                override fun onAppErrorCode(errCode: Int, errMsg: String?) {
                    JMToastUtils.showShort(errCode.toErrorMsg())
                    onFailureStatus.postValue(errCode)
                }
            })
    }

    /**
     * Because this is public it can run on its own, and it then posts whatever user GlobalManager
     * currently holds.
     */
    fun requestUnitSetting(activity: JMBaseRxActivity) {
        ApiManager.getReq()?.getUnitSetting()
            ?.subscribeOn(Schedulers.io())?.compose(activity.bindToLifecycle())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : AppRemoteSubscriber<UnitBean>(LoadingDialog(activity)) {
                override fun onNext(t: UnitBean?) {
                    super.onNext(t)
                    GlobalManager.getInstance().unit = t
                    onRegisterSuccess.postValue(GlobalManager.getInstance().user)
                }

                override fun onAppErrorCode(errCode: Int, errMsg: String?) {
                    JMToastUtils.showShort(errCode.toErrorMsg())
                    onFailureStatus.postValue(errCode)
                }
            })
    }

    /**
     * Code and password default to null, so a reset can send only account and type, and a null
     * password is sent as null rather than encrypted.
     */
    fun requestReset(
        activity: JMBaseRxActivity,
        account: String?,
        code: String? = null,
        password: String? = null,
        type: String?
    ) {
        ApiManager.getReq()?.forgot(
            ForgotPasswordBody(
                account, code, password?.encryptWithDES(), type
            )
        )
            ?.subscribeOn(Schedulers.io())?.compose(activity.bindToLifecycle())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : AppRemoteSubscriber<String>(LoadingDialog(activity)) {
                override fun onNext(t: String?) {
                    super.onNext(t)
                    // The server string is passed on unchanged, even when it is null.
                    onResetSuccess.postValue(t)
                }

                override fun onAppErrorCode(errCode: Int, errMsg: String?) {
                    JMToastUtils.showShort(errCode.toErrorMsg())
                    onFailureStatus.postValue(errCode)
                }
            })
    }
}
