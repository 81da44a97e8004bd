/*
 * Shows a web page in the login flow, taking its target from the "url" intent extra. For USER_DOC
 * and PRIVACY_DOC, the target is first resolved by the view model, and the page is loaded when
 * onUrlChange publishes it. Any other value is loaded directly. The WebView and progress bar come
 * from the shared base web layout.
 */
package com.fennovel.rang.module.login.web

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.rang.R
import com.fennovel.rang.base.JMBaseWebActivity
import com.fennovel.rang.databinding.ActivityBaseWebBinding
import com.fennovel.rang.module.main.mine.web.MineWebModel
import com.fennovel.smartframe.enums.StatusBarMode
import com.fennovel.smartframe.enums.TopBarType

class LoginWebActivity: JMBaseWebActivity<MineWebModel, ActivityBaseWebBinding>() {

    private var isError = false
    private var url = ""

    override fun url(): String = ""

    override fun initView() {
        // If the extra is absent, toString turns the null into the text "null", which then takes
        // the direct-load branch in processLogic.
        url = intent.getStringExtra("url").toString()
        mProgressBar = mDataBinding?.progressBar
        // processLogic and the onUrlChange observer both load into mWebView and do nothing while
        // it is null, so it is assigned here.
        mWebView = mDataBinding?.webView
        mWebView?.webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                isError = false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        super.processLogic(savedInstanceState)
        // Document types are resolved to a real URL by the view model
        if ("USER_DOC" == url || "PRIVACY_DOC" == url) {
            mJMViewModel?.getUrlByType(this@LoginWebActivity, url)
        } else {
            mWebView?.loadUrl(url)
        }
    }
    override fun setListener() {
        // Each non-null URL the view model publishes replaces the current page, including later
        // changes.
        mJMViewModel?.onUrlChange?.observe(this){
            it?.let { it ->
                mWebView?.loadUrl(it)
            }
        }
    }
    override fun showBarStatus(): StatusBarMode = StatusBarMode.Color

    override fun getTopBarType(): TopBarType = TopBarType.None

    /**
     * Reloads the current page instead of repeating processLogic, so a document type is not looked
     * up again.
     */
    override fun onNetReload(v: View?) {
        super.onNetReload(v)
        showSuccess()
        mWebView?.reload()
    }

    override fun isBarDarkFont(): Boolean = NightUtils.isNightMode()

    override fun getStatusBarColor(): Int = R.color.white
}
