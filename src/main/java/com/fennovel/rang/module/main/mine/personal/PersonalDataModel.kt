/*
 * Sends profile changes (avatar upload and user fields), logout and signOut to ApiManager.req, and
 * reports each outcome through its own LiveData field. Every call uses the same chain: work on the
 * IO scheduler, bound to the activity's lifecycle, results on the main thread, with a
 * LoadingDialog passed to AppRemoteSubscriber. Avatar and info errors are toasted. Logout and
 * signOut post a pair whose first element is 0 on success or the error code on failure, with the
 * reply or message second. If ApiManager.req is null, nothing is sent and nothing is posted.
 */
package com.fennovel.rang.module.main.mine.personal

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData

import com.fennovel.rang.expand.sign
import com.fennovel.rang.expand.toErrorMsg
import com.fennovel.rang.module.dialog.LoadingDialog
import com.fennovel.rang.network.ApiManager
import com.fennovel.rang.network.AppRemoteSubscriber
import com.fennovel.rang.network.request.ModifyUserBody
import com.fennovel.smartframe.base.JMBaseRxActivity
import com.fennovel.smartframe.base.JMViewModel
import com.fennovel.smartframe.utils.JMToastUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlin.Pair

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class PersonalDataModel : JMViewModel() {

    /**
     * Holds the server's string reply after a successful avatar upload.
     */
    var onUpdateAvatar = MutableLiveData<String>()

    var onUpdateInfo = MutableLiveData<String>()

    /**
     * 更新信息失败时的返回状态码
     */
    var onUpdateInfoFailure = MutableLiveData<Int>()

    /**
     * The first element is 0 on success, otherwise the app error code. The second is the server
     * reply or the error message.
     */
    var onLogoutStatusChange = MutableLiveData<Pair<Int, String?>>()

    /**
     * Uses the same pair layout as onLogoutStatusChange, but is fed by signOut.
     */
    var onSignOutStatusChange = MutableLiveData<Pair<Int, String?>>()

    /**
     * 更新用户头像
     * @param activity JMBaseRxActivity
     */
    fun updateAvatar(activity: JMBaseRxActivity, fileName: String, file: ByteArray) {
        val requestFile: RequestBody = file.toRequestBody("image/*".toMediaType())
        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData("avatar", fileName, requestFile)
        // The signature comes from the sign extension applied to an empty ArrayMap. It travels as
        // a separate text/plain part next to the image.
        val sign: RequestBody = ArrayMap<String, String>().sign().toRequestBody("text/plain".toMediaType())
        ApiManager.req?.updateAvatar(body, sign)
            ?.subscribeOn(Schedulers.io())
            ?.compose(activity.bindToLifecycle())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : AppRemoteSubscriber<String>(LoadingDialog(activity)) {
                override fun onNext(t: String) {
                    onUpdateAvatar.postValue(t)
                }

                override fun onAppErrorCode(code: Int, msg: String?) {
                    JMToastUtils.showShort(code.toErrorMsg())
                }
            })
    }

    /**
     * 更新用户信息
     */
    fun updateInfo(
        activity: JMBaseRxActivity,
        birth: String? = null,
        gender: Int? = null,
        height: Double? = null,
        heightUnit: String? = null,
        nickName: String? = null,
        weight: Double? = null,
        weightUnit: String? = null
    ) {
        // Every field defaults to null, so a caller can pass only the fields it wants to change.
        // The body is built with the nulls exactly as given.
        val body = ModifyUserBody(
            birth = birth,
            gender = gender,
            height = height,
            heightUnit = heightUnit,
            nickName = nickName,
            weight = weight,
            weightUnit = weightUnit
        )
        ApiManager.req?.updateUserInfo(body)
            ?.subscribeOn(Schedulers.io())
            ?.compose(activity.bindToLifecycle())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : AppRemoteSubscriber<String>(LoadingDialog(activity)) {
                override fun onNext(t: String) {
                    onUpdateInfo.postValue(t)
                }

                override fun onAppErrorCode(code: Int, msg: String?) {
                    // A failure both toasts and posts the code, so observers of
                    // onUpdateInfoFailure should not toast again.
                    JMToastUtils.showShort(code.toErrorMsg())
                    onUpdateInfoFailure.postValue(code)
                }
            })
    }


    /**
     * 登出
     */
    fun logout(activity: JMBaseRxActivity) {
        ApiManager.req?.requestLogout()
            ?.subscribeOn(Schedulers.io())
            ?.compose(activity.bindToLifecycle())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : AppRemoteSubscriber<String>(LoadingDialog(activity)) {
                override fun onNext(t: String) {
                    // 0 in the first slot marks success, which leaves non-zero values to carry
                    // error codes.
                    onLogoutStatusChange.postValue(Pair(0, t))
                }

                override fun onAppErrorCode(code: Int, msg: String?) {
                    JMToastUtils.showShort(code.toErrorMsg())
                    // The toast and the posted pair both fire, so the UI gets the raw msg
                    // alongside the code.
                    onLogoutStatusChange.postValue(Pair(code, msg))
                }
            })
    }


    /**
     * 注销
     * 该类型请求 无错误提示
     */
    fun signOut(activity: JMBaseRxActivity) {
        ApiManager.req?.requestSigOut()
            ?.subscribeOn(Schedulers.io())
            ?.compose(activity.bindToLifecycle())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : AppRemoteSubscriber<String>(LoadingDialog(activity)) {
                override fun onNext(t: String) {
                    onSignOutStatusChange.postValue(Pair(0, t))
                }

                override fun onAppErrorCode(code: Int, msg: String?) {
                    // No toast is shown here, matching the doc note above. Observers of
                    // onSignOutStatusChange must show any error themselves.
                    onSignOutStatusChange.postValue(Pair(code, msg))
                }
            })
    }

}
