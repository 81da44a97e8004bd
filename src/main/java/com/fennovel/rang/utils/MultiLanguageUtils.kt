package com.fennovel.rang.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import com.fennovel.rang.GlobalManager
import java.util.Locale

/**
 * App language: the code chosen in the language setting ("en", "zh", ...) is kept in
 * GlobalManager.language; an empty one follows the system.
 */
object MultiLanguageUtils {

    /**
     * Applies the chosen language to every activity as it is created.
     */
    val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            applyLanguage(activity, GlobalManager.instance.language)
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /**
     * The chosen language code, or the language the context shows while none is chosen.
     */
    fun getLanguage(context: Context): String {
        val language = GlobalManager.instance.language
        return if (language.isNullOrEmpty()) context.resources.configuration.locales[0].language else language
    }

    fun isZH(context: Context): Boolean = getLanguage(context).startsWith("zh", true)

    /**
     * Keeps the language code ("" or null follows the system) and applies it to the context and
     * the application.
     */
    fun changeLanguage(context: Context, language: String?) {
        GlobalManager.instance.language = language
        applyLanguage(context, language)
        applyLanguage(context.applicationContext, language)
    }

    @Suppress("DEPRECATION")
    private fun applyLanguage(context: Context, language: String?) {
        val locale = if (language.isNullOrEmpty()) Resources.getSystem().configuration.locales[0] else Locale(language)
        val resources = context.resources
        val configuration = resources.configuration
        if (configuration.locales[0] == locale) return
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
