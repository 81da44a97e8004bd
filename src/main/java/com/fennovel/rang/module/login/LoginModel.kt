/*
 * A ViewModel for the login screen. It builds the agreement sentence with two clickable links,
 * sends login and verification-code requests, and loads the region list. Each request runs on the
 * io scheduler, is bound to the activity's lifecycle and is observed on the main thread. Results
 * come back through the LiveData fields. A successful login stores session data in GlobalManager
 * and then chains requestUnitSetting, so onLoginSuccess fires only after unit data is stored. App
 * error codes show a toast, and every call except requestUnitSetting also posts the code to a
 * LiveData.
 */
package com.fennovel.rang.module.login

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.R
import com.fennovel.rang.expand.encryptWithDES
import com.fennovel.rang.expand.toErrorMsg
import com.fennovel.rang.expand.toMap
import com.fennovel.rang.module.dialog.LoadingDialog
import com.fennovel.rang.module.main.mine.web.MineWebActivity
import com.fennovel.rang.network.ApiManager
import com.fennovel.rang.network.AppRemoteSubscriber
import com.fennovel.rang.network.request.LoginBody
import com.fennovel.rang.network.request.RegionBody
import com.fennovel.rang.network.request.VerifyEmailCodeBody
import com.fennovel.rang.network.request.VerifyMessageCodeBody
import com.fennovel.rang.network.response.RegionPageBean
import com.fennovel.rang.network.response.UnitBean
import com.fennovel.rang.network.response.UserBean
import com.fennovel.rang.utils.NoUnderlineClickableSpan
import com.fennovel.smartframe.base.JMBaseRxActivity
import com.fennovel.smartframe.base.JMViewModel
import com.fennovel.smartframe.utils.JMToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class LoginModel : JMViewModel() {

    /**
     * Fed from GlobalManager's user once the unit setting arrives, not straight from the login
     * response; the value is null if the server's item was null.
     */
    val onLoginSuccess = MutableLiveData<UserBean?>()

    /**
     * The first value is 0 on success, with the server's string, or the app error code with its
     * message; the SMS and email requests share it, so observers cannot tell which one answered.
     */
    val onRequestCodeStatusChange = MutableLiveData<Pair<Int, String?>>()
    /**
     * Receives login error codes only; a failed unit request after a good login posts nothing
     * here.
     */
    val onFailureStatus = MutableLiveData<Int>()

    /**
     * The first value is 0 with the page on success, or the error code with null.
     */
    val onRegionDataChange = MutableLiveData<Pair<Int, RegionPageBean?>>()

    fun setAgreementText(context: Context, callback: (SpannableString) -> Unit) {
        val desStr1 = context.getString(R.string.read_and_agree)
        val desStr2 = context.getString(R.string.user_agreement_01)
        val desStr3 = context.getString(R.string.privacy_agreement_01)
        // Both link texts must appear verbatim inside read_and_agree; indexOf yields -1 otherwise,
        // and setSpan rejects a negative start.
        val index1 = desStr1.indexOf(desStr2)
        val index2 = desStr1.indexOf(desStr3)
        val startIndex1 = index1
        val endIndex1 = index1 + desStr2.length
        val startIndex2 = index2
        val endIndex2 = index2 + desStr3.length
        val mClickSpan1 = NoUnderlineClickableSpan(
            ContextCompat.getColor(context, R.color.hex_0b4650)
        ) {
            MineWebActivity.startActivity("USER_DOC")
        }
        val mClickSpan2 = NoUnderlineClickableSpan(
            ContextCompat.getColor(context, R.color.hex_0b4650)
        ) {
            MineWebActivity.startActivity("PRIVACY_DOC")
        }
        val msp = SpannableString(desStr1)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the link from joining the
        // span.
        msp.setSpan(mClickSpan1, startIndex1, endIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        msp.setSpan(mClickSpan2, startIndex2, endIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The result goes to the callback synchronously, not through LiveData.
        callback(msp)
    }

    fun requestLogin(
        activity: JMBaseRxActivity,
        account: String?,
        authWay: String = "PASSWORD",
        code: String? = null,
        password: String? = null
    ) {
        // Only the password passes through encryptWithDES; account and code are sent as given.
        // authWay defaults to "PASSWORD", and code-based logins pass another way with code. If
        // getReq() returns null, the safe-call chain does nothing and nothing is posted.
        ApiManager.getReq()?.login(LoginBody(account, authWay, code, password?.encryptWithDES()))
            ?.subscribeOn(Schedulers.io())
            ?.compose(activity.bindToLifecycle())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                object : AppRemoteSubscriber<UserBean>(LoadingDialog(activity)) {
                    override fun onNext(item: UserBean?) {
                        super.onNext(item)
                        // User, token and saltVal are written before the unit request starts, so
                        // they stay set even if that request fails.
                        GlobalManager.getInstance().user = item
                        GlobalManager.getInstance().token = item?.token
                        GlobalManager.getInstance().saltVal = item?.saltVal
                        // Login success is not announced here; it waits for the unit setting.
                        requestUnitSetting(activity)
                    }

                    override fun onAppErrorCode(code: Int, message: String?) {
                        onFailureStatus.postValue(code)
                        JMToastUtils.showShort(code.toErrorMsg())
                    }
                }
            )

    }

    fun requestUnitSetting(activity: JMBaseRxActivity) {
        ApiManager.getReq()?.getUnitSetting()
            ?.subscribeOn(Schedulers.io())
            ?.compose(activity.bindToLifecycle())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                object : AppRemoteSubscriber<UnitBean>(LoadingDialog(activity)) {
                    override fun onNext(item: UnitBean?) {
                        super.onNext(item)
                        GlobalManager.getInstance().unit = item
                        // Posts the user saved by requestLogin's onNext, not data from this
                        // response.
                        onLoginSuccess.postValue(GlobalManager.getInstance().user)
                    }

                    override fun onAppErrorCode(code: Int, message: String?) {
                        // On this failure the session fields stay in GlobalManager, but
                        // onLoginSuccess never fires.
                        JMToastUtils.showShort(code.toErrorMsg())
                    }
                }
            )
    }

    //短信验证码
    fun requestSendSortMessage(activity: JMBaseRxActivity, phone: String) {
        // type "LOGIN" marks the purpose of the code; the result lands in
        // onRequestCodeStatusChange.
        ApiManager.getReq()?.sendSortMessage(VerifyMessageCodeBody(phone = phone, type = "LOGIN"))
            ?.subscribeOn(Schedulers.io())
            ?.compose(activity.bindToLifecycle())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                object : AppRemoteSubscriber<String>(LoadingDialog(activity)) {
                    override fun onNext(item: String?) {
                        super.onNext(item)
                        onRequestCodeStatusChange.postValue(Pair(0, item))
                    }

                    override fun onAppErrorCode(code: Int, message: String?) {
                        onRequestCodeStatusChange.postValue(Pair(code, message))
                        JMToastUtils.showShort(code.toErrorMsg())
                    }
                }
            )
    }

    //邮箱验证码
    fun requestSendEmail(activity: JMBaseRxActivity, email: String) {
        // Mirrors requestSendSortMessage with an email address, posting to the same LiveData.
        ApiManager.getReq()?.sendEmail(VerifyEmailCodeBody(email = email, type = "LOGIN"))
            ?.subscribeOn(Schedulers.io())
            ?.compose(activity.bindToLifecycle())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                object : AppRemoteSubscriber<String>(LoadingDialog(activity)) {
                    override fun onNext(item: String?) {
                        super.onNext(item)
                        onRequestCodeStatusChange.postValue(Pair(0, item))
                    }

                    override fun onAppErrorCode(code: Int, message: String?) {
                        onRequestCodeStatusChange.postValue(Pair(code, message))
                        JMToastUtils.showShort(code.toErrorMsg())
                    }
                }
            )
    }

    fun requestRegionList(activity: JMBaseRxActivity, countryCode: String?) {
        // RegionBody is flattened with toMap and passed to getCountryList as a map rather than as
        // a body object.
        val map = RegionBody(countryCode = countryCode).toMap()
        // Unlike the other requests, no LoadingDialog is passed to the subscriber, so the list
        // loads without a dialog.
        ApiManager.getReq()?.getCountryList(map)
            ?.subscribeOn(Schedulers.io())
            ?.compose(activity.bindToLifecycle())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                object : AppRemoteSubscriber<RegionPageBean>() {
                    override fun onNext(item: RegionPageBean?) {
                        super.onNext(item)
                        onRegionDataChange.postValue(Pair(0, item))
                    }

                    override fun onAppErrorCode(code: Int, message: String?) {
                        JMToastUtils.showShort(code.toErrorMsg())
                        // A nonzero code always comes with a null page, so observers should check
                        // the code before reading the page.
                        onRegionDataChange.postValue(Pair(code, null))
                    }
                }
            )
    }

}
