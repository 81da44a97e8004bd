/*
 * Collects a new password twice and submits it through RegisterForgetModel, either as a
 * registration or as a password reset depending on the type in the launch Bundle. startActivity
 * packs the account, code, auth way and type; initInjectView reads them back before initView uses
 * the type to choose labels. Text watchers on both fields enable the button only while both
 * trimmed passwords have at least six characters. A click checks that they match and calls the
 * view model, whose LiveData results drive navigation. onDestroy removes the watchers.
 */
package com.fennovel.rang.module.login.verify

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod

import com.brinobex.product.ext.addFilter
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.R
import com.fennovel.rang.databinding.ActivityRegisterForgetBinding
import com.fennovel.rang.expand.getLocalCountry
import com.fennovel.rang.module.login.LoginActivity
import com.fennovel.rang.module.main.MainActivity
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.enums.StatusBarMode
import com.fennovel.smartframe.enums.TopBarType
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.utils.JMToastUtils
import com.fennovel.smartframe.widget.JMTitleBar

class RegisterForgetActivity : JMBaseActivity<RegisterForgetModel,ActivityRegisterForgetBinding>() {

    private var account:String? = null
    private var code:String? = null
    private var authWay:String? = null
    /**
     * Any value other than REGISTER is handled as a reset, because initView and registerOrForgot
     * compare only against REGISTER.
     */
    private var type:String = REGISTER
    private var onNewPasswordWatcher: TextWatcher? = null
    private var onConfirmPasswordWatcher: TextWatcher? = null

    companion object {
        private const val REGISTER = "REGISTER"
        private const val BUNDLE_ACCOUNT = "account"
        private const val BUNDLE_CODE = "code"
        private const val BUNDLE_AUTH_WAY = "authWay"
        private const val BUNDLE_TYPE = "type"

        /**
         * The keys written here must match those read in initInjectView; a type passed explicitly
         * as null is still read back as REGISTER there.
         */
        fun startActivity(
            account: String?,
            code: String?,
            authWay: String?,
            type: String? = REGISTER
        ) {
            val bundle = Bundle()
            bundle.putString(BUNDLE_ACCOUNT, account)
            bundle.putString(BUNDLE_CODE, code)
            bundle.putString(BUNDLE_AUTH_WAY, authWay)
            bundle.putString(BUNDLE_TYPE, type)
            JMActivityUtils.startActivity(bundle, RegisterForgetActivity::class.java)
        }
    }

    override fun showBarStatus(): StatusBarMode {
        return StatusBarMode.Screen
    }

    /**
     * No base top bar is used; the layout's own title bar is wired up in initTitleBar instead.
     */
    override fun getTopBarType(): TopBarType {
        return TopBarType.None
    }

    override fun initInjectView() {
        super.initInjectView()
        // Missing extras leave account, code and authWay null, while type falls back to REGISTER.
        account = intent?.extras?.getString(BUNDLE_ACCOUNT)
        code = intent?.extras?.getString(BUNDLE_CODE)
        authWay = intent?.extras?.getString(BUNDLE_AUTH_WAY)
        type = intent?.extras?.getString(BUNDLE_TYPE) ?: REGISTER
    }

    override fun initTitleBar(titleBar: JMTitleBar?) {
        titleBar?.setDelegate(this)
        setTitleView(titleBar)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(mDataBinding?.titleRegisterForgeTitle)
        mDataBinding?.run {
            // Only the tips text, the confirm hint and the button label differ between the two
            // modes; the new-password hint is the same in both.
            if (type == REGISTER){
                tvRegisterForgetTips.text = getString(R.string.create_account)
                edtNewPassword.hint = getString(R.string.password_hint_01)
                edtConfirmPassword.hint = getString(R.string.confirm_password_hint)
                btnRegisterForget.text = getString(R.string.register_01)
            }else{
                tvRegisterForgetTips.text = getString(R.string.reset_password)
                edtNewPassword.hint = getString(R.string.password_hint_01)
                edtConfirmPassword.hint = getString(R.string.confirm_new_password_again)
                btnRegisterForget.text = getString(R.string.ok)
            }
            // Raw input is capped at 16 characters, so an enabled button means each trimmed
            // password is 6 to 16 characters long.
            edtNewPassword.addFilter(InputFilter.LengthFilter(16))
            edtConfirmPassword.addFilter(InputFilter.LengthFilter(16))
        }
    }

    override fun setListener() {
        // The watcher is kept in a field so onDestroy can remove the same instance; it stays null
        // if the binding is missing.
        onNewPasswordWatcher = mDataBinding?.edtNewPassword?.let {
            val watcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    isNextButtonEnable()
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            }
            it.addTextChangedListener(watcher)
            watcher
        }
        onConfirmPasswordWatcher = mDataBinding?.edtConfirmPassword?.let {
            val watcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    isNextButtonEnable()
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            }
            it.addTextChangedListener(watcher)
            watcher
        }
        // After the transformation is swapped, the cursor is put at the end of the text, so a
        // 9-character password gets selection 9 and an empty field gets 0.
        mDataBinding?.ckbNewPasswordShow?.setOnCheckedChangeListener { _, b ->
            mDataBinding?.edtNewPassword?.transformationMethod = if (b) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            mDataBinding?.edtNewPassword?.let {
                it.setSelection(it.text?.length ?: 0)
            }
        }

        mDataBinding?.ckbConfirmPasswordShow?.setOnCheckedChangeListener { _, b ->
            mDataBinding?.edtConfirmPassword?.transformationMethod = if (b) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            mDataBinding?.edtConfirmPassword?.let {
                it.setSelection(it.text?.length ?: 0)
            }
        }

        setOnClick(mDataBinding?.btnRegisterForget) {
            registerOrForgot()
        }

        // Observers are registered here, once listeners exist, and are bound to this activity's
        // lifecycle.
        setLiveData()
    }

    private fun setLiveData(){
        mJMViewModel?.onRegisterSuccess?.observe(this@RegisterForgetActivity){
            JMToastUtils.showShort(getString(R.string.register_success))
            MainActivity.startActivity()
        }

        // With no logged-in user the login screen is opened before this activity finishes;
        // otherwise finishing simply returns to the previous screen.
        mJMViewModel?.onResetSuccess?.observe(this@RegisterForgetActivity){
            if (GlobalManager.getInstance().user == null){
                LoginActivity.starActivity()
            }
            JMToastUtils.showShort(getString(R.string.password_reset_success))
            finish()
        }

        mJMViewModel?.onFailureStatus?.observe(this@RegisterForgetActivity){

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mDataBinding?.run {
            edtNewPassword?.removeTextChangedListener(onNewPasswordWatcher)
            edtConfirmPassword?.removeTextChangedListener(onConfirmPasswordWatcher)
        }
    }

    /**
     * Matching is not checked here, only length. For example, "abc123" with " abc12 " trims to
     * lengths 6 and 5, which disables the button.
     */
    private fun isNextButtonEnable(){
        val newPW = String.format("%s",mDataBinding?.edtNewPassword?.text).trim()
        val confirmPW = String.format("%s",mDataBinding?.edtConfirmPassword?.text).trim()
        mDataBinding?.btnRegisterForget?.isEnabled = if (newPW.length >= 6  && confirmPW.length >= 6) true else false
    }

    private fun registerOrForgot(){
        val newPW = mDataBinding?.edtNewPassword?.text.toString().trim()
        val confirmPW = mDataBinding?.edtConfirmPassword?.text.toString().trim()
        // Because the fields are trimmed first, input made only of spaces counts as empty.
        if (newPW.isEmpty() || confirmPW.isEmpty()){
            JMToastUtils.showShort(getString(R.string.password_hint_01))
            return
        }
        // When the passwords differ, a toast is shown and nothing is sent.
        if (!newPW.contentEquals(confirmPW)){
            JMToastUtils.showShort(getString(R.string.password_is_no_same))
            return
        }
        if (type == REGISTER){
            // The stored region's country code is preferred, and the device's local country is
            // used when no region is set.
            val region = GlobalManager.getInstance().region
            val countryCode = region?.countryCode ?: getLocalCountry().toString()
            // confirmPW equals newPW at this point. Note that authWay is the second argument here
            // but the last one in requestReset.
            mJMViewModel?.requestRegister(this@RegisterForgetActivity,account, authWay, code, countryCode, confirmPW)
        }else{
            mJMViewModel?.requestReset(this@RegisterForgetActivity,account, code, confirmPW,authWay)
        }
    }

    override fun isBarDarkFont(): Boolean {
        return NightUtils.isNightMode()
    }

    /**
     * This layout's binding supplies every view used above, such as edtNewPassword and
     * btnRegisterForget.
     */
    override fun getRootLayoutResID(): Int {
        return R.layout.activity_register_forget
    }

    override fun processLogic(savedInstanceState: Bundle?) {

    }

}
