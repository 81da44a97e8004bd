/*
 * Turns failed requests into app error codes before subclasses see them. onError hides the loading
 * dialog and then maps the failure to a code: no network, a socket timeout, or whatever
 * ExceptionEngine reports. onErrorCode handles the session codes itself and passes every other
 * code to onAppErrorCode, which getStringForCode can help turn into a localized message.
 */
package com.fennovel.rang.network

import android.app.Dialog
import com.fennovel.jmchart.interfaces.NetworkUtils
import com.fennovel.jmchart.utils.SpUtils
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.R
import com.fennovel.rang.module.login.LoginActivity
import com.fennovel.rang.module.login.QuickLogonActivity
import com.fennovel.rang.utils.MultiLanguageUtils
import com.fennovel.smartframe.network.utils.ExceptionEngine
import com.fennovel.smartframe.network.utils.LocalSubscriber
import com.fennovel.smartframe.utils.JMLogUtils
import com.fennovel.smartframe.utils.JMToastUtils
import com.fennovel.smartframe.utils.JMUtils
import java.net.SocketTimeoutException

/**
 * APP -> 网络请求结果回调
 */
open class AppRemoteSubscriber<T>(loadingDialog: Dialog? = null, cancelable: Boolean = false) : LocalSubscriber<T>(loadingDialog, cancelable) {

    override fun onError(e: Throwable?) {
        e?.printStackTrace()
        dismissLoadingDialog()
        // The offline check runs before the exception is examined, so with no network even a
        // timeout or server error is reported as 90003 with an empty message.
        if (!isNetworkAvailable()) {
            JMToastUtils.showLong(getResId("network_not"))
            onErrorCode(90003, "")
            return
        }
        if (e is SocketTimeoutException) {
            onErrorCode(-1, JMUtils.getApp().getString(R.string.socket_timeout))
        } else {
            val resultError = ExceptionEngine.handleException(e)
            when (resultError.code) {
                90000 -> { //未知异常
                    onErrorCode(resultError.code, JMUtils.getApp().getString(R.string.unknown_exception))
                }
                90002 -> {
                    onErrorCode(resultError.code, resultError.message)
                }
                90003 -> { //无网络连接
                    onErrorCode(resultError.code, resultError.message)
                }
                1000 -> {
                    onErrorCode(resultError.code, resultError.message)
                }
                // Code 0 is what AppResponseBodyConverter throws for a 200 reply whose data is
                // null; when it arrives here it is delivered as a null success, not an error.
                0 -> {
                    onNext(null) //0处理
                }
                else -> {
                    onErrorCode(resultError.code, resultError.message)
                }
            }
        }
    }

    override fun onErrorCode(code: Int, msg: String?) {
        when(code){
            // These codes clear the signed-in state and both cached device lists, then open a
            // login screen chosen by whether the app language is Chinese; onAppErrorCode is not
            // called for them.
            1000, 1002, 1003 -> { // 这些错误码需要退出登录
                JMLogUtils.e("退出登录 : $code")
                GlobalManager.getInstance().signOut()
                SpUtils.instance.deviceListBean = null
                NetworkUtils.setDeviceListBean(null)
                val isZH = MultiLanguageUtils.isZH(JMUtils.getApp().applicationContext)
                if (isZH) {
                    QuickLogonActivity.starActivity()
                } else {
                    LoginActivity.starActivity()
                }
            }
            else -> {
                onAppErrorCode(code, msg)
            }
        }
    }

    // 其他错误码交由子类处理
    open fun onAppErrorCode(code: Int, msg:String?) {

    }

    /**
     * Looks up a string resource named error_code_<code>, e.g. error_code_1005 for 1005; an id of
     * 0 means there is no such string, so null is returned.
     */
    protected fun getStringForCode(code: Int):String? {
        val resId = getResId("error_code_$code")
        return if (resId != 0) {
            JMUtils.getApp()?.getString(resId)
        } else null
    }
}
