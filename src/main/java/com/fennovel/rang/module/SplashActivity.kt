/*
 * Shows the AndroidX splash screen, restarts the app when a process-wide counter shows a splash
 * already went through initView, sets the API base URL from debug preferences, and after one
 * second sends the user to a login screen or the main screen. The choice of screen depends on the
 * stored token and user. The counter on the application object is the shared state: initView
 * raises it, and onCreate reads it before super.onCreate. The delayed route runs on the main
 * looper and is cancelled in onDestroy.
 */
package com.fennovel.rang.module

import android.os.Bundle
import android.os.Handler
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.preference.PreferenceManager
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.jmchart.utils.ShareFileUtils
import com.fennovel.rang.Constant
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.R
import com.fennovel.rang.databinding.ActivitySplashBinding
import com.fennovel.rang.expand.getApp
import com.fennovel.rang.module.login.LoginActivity
import com.fennovel.rang.module.login.QuickLogonActivity
import com.fennovel.rang.module.main.MainActivity
import com.fennovel.rang.utils.MultiLanguageUtils
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.enums.StatusBarMode
import com.fennovel.smartframe.enums.TopBarType
import com.fennovel.smartframe.utils.JMAppUtils
import com.fennovel.smartframe.utils.JMLogUtils
import com.fennovel.smartframe.widget.JMTitleBar

class SplashActivity : JMBaseActivity<SplashModel, ActivitySplashBinding>() {
    private val TAG = "SplashActivity"

    private lateinit var splashScreen: SplashScreen

    /**
     * Lazy, so the Handler is built on first use; it is bound to the main looper so the route runs
     * on the UI thread.
     */
    private val routeHandler by lazy { Handler(mainLooper) }

    /**
     * Kept in a field so onDestroy can remove the exact instance that processLogic posted.
     */
    private val routeRunnable = Runnable { toLoginOrToMain() }

    override fun onCreate(savedInstanceState: Bundle?) {
        //必须添加安装启动页调用
        splashScreen = installSplashScreen()
        // In this class only initView raises the counter, so a value of 1 or more here means an
        // earlier splash in this process already ran initView. The counter is zeroed and the app
        // relaunched, and super.onCreate still runs afterwards.
        if (getApp().mSystemRecycler >= 1){
            JMLogUtils.e("重启 : ${getApp().mSystemRecycler}")
            ShareFileUtils.writeFileFromString("splash onCreate-> 重启App ${getApp().mSystemRecycler}")
            getApp().mSystemRecycler = 0
            JMAppUtils.relaunchApp(true)
        }
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        getApp().mSystemRecycler ++
        ShareFileUtils.writeFileFromString("splash initView-> flag ${getApp().mSystemRecycler}")
        // Runs on every splash start, so turning debug mode off restores the fixed base URL. With
        // debug mode on, a missing stored URL falls back to the same default through the elvis
        // operator.
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        val debugMode = preferences.getBoolean("debug_mode_switch", false)
        val baseUrl = preferences.getString("debug_base_url", "https://api.example") ?: "https://api.example"
        if (debugMode){
            Constant.BASE_URL = baseUrl
        }else{
            Constant.BASE_URL = "https://api.example"
        }
    }


    override fun setListener() {

    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // Waits one second before routing; onDestroy cancels the wait if the activity goes away
        // first.
        routeHandler.postDelayed(routeRunnable, 1000)
    }

    private fun toLoginOrToMain() {
        val token = GlobalManager.instance.token
        val user = GlobalManager.instance.user
        // MainActivity is reached only with both a non-empty token and a non-null user.
        if (token.isNullOrEmpty() || user == null) {
            // Quick logon is only offered in the com.fennovel.rang package with a Chinese locale. Any
            // other package name always gets LoginActivity.
            if ("com.fennovel.rang" == packageName) {
                when(MultiLanguageUtils.isZH(this)){
                    true -> QuickLogonActivity.starActivity()
                    else -> LoginActivity.starActivity()
                }
            }else {
                LoginActivity.starActivity()
            }
        } else {
            MainActivity.startActivity()
        }
    }

    override fun onDestroy() {
        // Without this, leaving within the delay would still start the next screen from a
        // destroyed activity.
        routeHandler.removeCallbacks(routeRunnable)
        super.onDestroy()
    }

    override fun getRootLayoutResID(): Int = R.layout.activity_splash

    override fun showBarStatus(): StatusBarMode = StatusBarMode.Screen

    override fun getTopBarType(): TopBarType = TopBarType.None

    override fun isBarDarkFont(): Boolean = NightUtils.isNightMode()

    override fun initTitleBar(titleBar: JMTitleBar) {

    }
}
