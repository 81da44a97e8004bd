/*
 * Shows a web page whose address the server chooses from a type string. The type comes in the
 * launching Bundle, MineWebModel fetches the URL for it, and the observed LiveData loads that URL
 * into the binding's WebView. A network reload refreshes the current page without asking the
 * server again.
 */
package com.fennovel.rang.module.main.mine.web

import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.R
import com.fennovel.rang.base.JMBaseWebActivity
import com.fennovel.rang.databinding.ActivityBaseWebBinding
import com.fennovel.rang.utils.MultiLanguageUtils
import com.fennovel.smartframe.enums.StatusBarMode
import com.fennovel.smartframe.enums.TopBarType
import com.fennovel.smartframe.utils.JMActivityUtils

class MineWebActivity : JMBaseWebActivity<MineWebModel, ActivityBaseWebBinding>() {

    companion object {
        /**
         * bundle 标识,地址类型
         */
        private const val BUNDLE_TYPE = "type"

        /**
         * Only the type is passed, and initView reads it back under the same key.
         */
        fun startActivity(type: String) {
            val bundle = Bundle().apply {
                putString(BUNDLE_TYPE, type)
            }
            JMActivityUtils.startActivity(bundle, MineWebActivity::class.java)
        }
    }

    /**
     * 地址类型
     */
    private var type: String = "COMMON"

    override fun initView() {
        MultiLanguageUtils.changeLanguage(this, GlobalManager.getInstance().language)

        // A missing intent or extra falls back to "COMMON", so the URL request always has a
        // non-null type.
        type = intent?.extras?.getString(BUNDLE_TYPE) ?: "COMMON"

        //设置进度条
        mProgressBar = mDataBinding?.progressBar
        //设置webView
        mWebView = mDataBinding?.webView
        //以自身为浏览器webView
        mWebView?.webViewClient = object : WebViewClient() {
            // Returning the default WebViewClient result lets links load inside this WebView
            // instead of handing them to an outside browser.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    override fun setListener() {
        // Null values are skipped, so only a fetched URL is loaded.
        mJMViewModel?.onUrlChange?.observe(this) {
            if (it != null) {
                mWebView?.loadUrl(it)
            }
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        mJMViewModel?.getUrlByType(this, type)
    }

    override fun showBarStatus(): StatusBarMode {
        return StatusBarMode.Color
    }

    override fun getTopBarType(): TopBarType {
        return TopBarType.None
    }

    /**
     * Reloads whatever page the WebView already holds rather than fetching the URL by type again.
     */
    override fun onNetReload(v: View?) {
        super.onNetReload(v)
        showSuccess()
        mWebView?.reload()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Applies the stored app language again after the base teardown, the same call initView
        // makes on entry.
        MultiLanguageUtils.changeLanguage(this, GlobalManager.getInstance().language)
    }

    override fun isBarDarkFont(): Boolean {
        return NightUtils.isNightMode()
    }

    override fun getStatusBarColor() = R.color.white

    override fun startWebUrl() {

    }

    override fun url(): String = ""
}
