/*
 * A base screen that hosts a web page in a WebView. The subclass's initView() must assign mWebView
 * and mProgressBar; after that, settings are applied, progress tracking is attached and url() is
 * loaded. Page script reaches this activity as "AppletHttpApp", through getInitData and getToken.
 * The token is only returned while the current page shares the origin of the first page that
 * reported a host. Back steps through web history, and onDestroy clears and destroys the WebView.
 */
package com.fennovel.rang.base

import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar

import androidx.databinding.ViewDataBinding

import com.google.gson.Gson
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.R
import com.fennovel.rang.utils.MultiLanguageUtils
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.base.JMViewModel
import com.fennovel.smartframe.enums.StatusBarMode
import com.fennovel.smartframe.enums.TopBarType
import com.fennovel.smartframe.widget.JMTitleBar

/**
 * 调用H5界面基类
 */
abstract class JMBaseWebActivity<P : JMViewModel, DB : ViewDataBinding> : JMBaseActivity<P, DB>() {

    /**
     * Null until the subclass's initView() sets it; while null, every WebView call here does
     * nothing.
     */
    var mWebView: WebView? = null
    var mProgressBar: ProgressBar? = null

    /**
     * Written on the UI thread in onProgressChanged and read in the JavascriptInterface methods,
     * which WebView calls on its own background thread.
     */
    @Volatile
    private var mPageUrl: String? = null

    /**
     * Set once, from the first reported URL that has a host, and never reset afterwards.
     */
    @Volatile
    private var mBaseUrl: String? = null

    protected abstract fun url(): String

    override fun processLogic(savedInstanceState: Bundle?) {
    }

    override fun setListener() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must run first, so the views exist before settings and the client are applied.
        initView()
        setWebSettings()
        mWebView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                mPageUrl = view.url
                // A page such as about:blank parses with no host and is skipped, so the next real
                // page becomes the base.
                if (mBaseUrl == null && Uri.parse(view.url ?: "").host != null) mBaseUrl = view.url
                if (newProgress == 100) {
                    mProgressBar?.visibility = View.GONE
                } else {
                    mProgressBar?.visibility = View.VISIBLE
                    mProgressBar?.progress = newProgress
                }
                super.onProgressChanged(view, newProgress)
            }
        }
        // Loading comes last, so JavaScript and the script bridge are already active for the first
        // page.
        startWebUrl()
    }

    open fun startWebUrl() {
        mWebView?.loadUrl(url())
    }

    open fun setWebSettings() {
        val webSettings = mWebView?.settings;
        webSettings?.javaScriptEnabled = true;//设置支持JS
        webSettings?.useWideViewPort = true; //将图片调整到适合webview的大小
        webSettings?.setSupportZoom(true); // 支持缩放
        webSettings?.builtInZoomControls = false; // 设置内置的缩放控件。若为false，则该WebView不可缩放；
        webSettings?.displayZoomControls = true; // 显示原生的缩放控件
        webSettings?.domStorageEnabled = true; //开启DOM缓存,关闭的话H5的DOM storage不能使用
        webSettings?.loadWithOverviewMode = true; //设置webView推荐使用的窗口

        webSettings?.cacheMode = WebSettings.LOAD_NO_CACHE //设置缓存为不启用缓存
        val webUserAgent = webSettings?.userAgentString
        // Appends a fixed marker to the default user agent, which the page can read.
        webSettings?.userAgentString = webUserAgent + " JimiApp_jimicare"
        // Only methods annotated @JavascriptInterface on this activity can be called from the page
        // under this name.
        mWebView?.addJavascriptInterface(this, "AppletHttpApp")
    }

    override fun onDestroy() {
        // The WebView is cleared and destroyed before the base class tears down the activity.
        clearWebViewCache()
        super.onDestroy()
    }

    open fun clearWebViewCache() {
        mWebView?.clearCache(true)
        mWebView?.clearHistory()
        mWebView?.destroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The key is consumed only when the page has history to go back to; otherwise the activity
        // handles it as usual.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (mWebView?.canGoBack() == true)) {
            mWebView?.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onStop() {
        super.onStop()
        // Runs every time the screen leaves the foreground, so any state held inside the page is
        // lost.
        mWebView?.reload()
    }

    override fun showBarStatus(): StatusBarMode {
        return StatusBarMode.Screen
    }

    override fun getTopBarType(): TopBarType {
        return TopBarType.TitleBar
    }

    abstract fun initView()

    @JavascriptInterface
    open fun getInitData(): String? {
        val map = mutableMapOf<String?, String?>()
        // Both values are lowercased. country is null when no region is stored.
        val language = MultiLanguageUtils.getLanguage(this).lowercase()
        map["language"] = language
        val country = GlobalManager.instance.region?.countryCode?.lowercase()
        map["country"] = country
        return Gson().toJson(map)
    }

    @JavascriptInterface
    open fun getToken(): String? {
        // Pages from another origin get null instead of the session token.
        if (!isSameOrigin(mPageUrl)) {
            return null
        }
        return GlobalManager.instance.token
    }

    // The first web page this screen reports is the one it loaded itself (url() is empty in the
    // subclasses, which load the server's page); before any page is reported no script can call.
    private fun isSameOrigin(pageUrl: String?): Boolean {
        // While no base has been recorded, every caller is allowed.
        val baseUrl = mBaseUrl ?: return true
        if (pageUrl == null) return false
        val page = Uri.parse(pageUrl)
        val base = Uri.parse(baseUrl)
        return page.host != null && page.scheme.equals(base.scheme, true) &&
                page.host.equals(base.host, true) && page.port == base.port
    }


    override fun isBarDarkFont(): Boolean {
        // The dark status bar font follows NightUtils.isNightMode().
        return NightUtils.isNightMode()
    }

    override fun getRootLayoutResID(): Int {
        return R.layout.activity_base_web
    }

    override fun initTitleBar(titleBar: JMTitleBar) {
    }
}
