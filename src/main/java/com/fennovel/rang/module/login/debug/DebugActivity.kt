/*
 * Hosts a preference screen for debug settings and pushes each change into the global API base
 * URL. On a fresh start the activity puts the nested preference fragment into its container; after
 * recreation it instead restores the title it saved in onSaveInstanceState and leaves the fragment
 * to the fragment manager. The fragment listens to its shared preferences only while resumed. Each
 * change it sees writes Constant.BASE_URL where relevant and then calls ApiManager.changeBase so
 * the client picks up the current value.
 */
package com.fennovel.rang.module.login.debug

import android.content.SharedPreferences
import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.rang.Constant
import com.fennovel.rang.R
import com.fennovel.rang.databinding.ActivityDebugBinding
import com.fennovel.rang.network.ApiManager
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.base.JMViewModel
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.widget.JMTitleBar

/**
 * Bundle key under which the activity title survives recreation; written in onSaveInstanceState
 * and read back in initView.
 */
private const val TITLE_TAG = "DebugActivityTitle"

class DebugActivity : JMBaseActivity<JMViewModel, ActivityDebugBinding>() {
    companion object {
        fun startActivity() {
            JMActivityUtils.startActivity(DebugActivity::class.java)
        }
    }
    override fun getRootLayoutResID(): Int = R.layout.activity_debug
    override fun processLogic(savedInstanceState: Bundle?) {}
    override fun setListener() {}
    override fun initTitleBar(titleBar: JMTitleBar?) {
        titleBar?.apply {
            setTitleText(this@DebugActivity.title)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The fragment is only added on a fresh start, because after recreation the fragment
        // manager already restores the existing one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_debug_layout, DebugFragment())
                .commit()
        } else {
            title = savedInstanceState.getCharSequence(TITLE_TAG)
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putCharSequence(TITLE_TAG, title)
    }

    /**
     * Dark status bar icons are requested only when NightUtils reports night mode.
     */
    override fun isBarDarkFont(): Boolean {
        return NightUtils.isNightMode()
    }

    class DebugFragment : PreferenceFragmentCompat(),SharedPreferences.OnSharedPreferenceChangeListener{

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.debug_config,rootKey)
        }

        override fun onResume() {
            super.onResume()
            // Registration is paired with the unregister in onPause, so changes are only handled
            // while the fragment is resumed.
            preferenceScreen.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
        }

        override fun onPause() {
            super.onPause()
            preferenceScreen.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
        }

        // Applies the debug base URL when debug mode is on, otherwise the default host, then rebuilds the API client
        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
            if (key == KEY_DEBUG_MODE) {
                // Turning debug mode on switches to the saved custom URL, falling back to the
                // default host if none is stored; turning it off restores the default host.
                if (sharedPreferences?.getBoolean(key, false) == true) {
                    Constant.BASE_URL = sharedPreferences.getString(KEY_DEBUG_BASE_URL, "https://api.example") ?: "https://api.example"
                } else {
                    Constant.BASE_URL = "https://api.example"
                }
            } else if(key == KEY_DEBUG_BASE_URL && sharedPreferences?.getBoolean(KEY_DEBUG_MODE, false) == true){
                Constant.BASE_URL = sharedPreferences?.getString(KEY_DEBUG_BASE_URL, "https://api.example") ?: "https://api.example"
            }
            // Runs after any key change, including ones that left BASE_URL untouched, so the
            // client is rebuilt from the current value each time.
            ApiManager.changeBase()
        }

    }
}
