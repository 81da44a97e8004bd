/*
 * Reads the night-mode bits of a UI configuration. One method answers for a given Activity or
 * Fragment; the other records the context's state in a shared flag and, when it is night, forces
 * AppCompat's default night mode.
 */
package com.fennovel.jmchart.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment

object NightUtils {

    fun isNightMode() : Boolean {
        return !isNight
    }

    /**
     * Written only by getNightModeSchedule, and false until that runs.
     */
    private var isNight = false

    fun nightModeByUiResources(target: Any?): Boolean{
        target?.let {
            return when(target){
                is Activity -> (target.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                        Configuration.UI_MODE_NIGHT_YES
                is Fragment -> (target.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                        Configuration.UI_MODE_NIGHT_YES
                is android.app.Fragment -> (target.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                        Configuration.UI_MODE_NIGHT_YES
                else ->
                    false
            }
        }
        return false
    }

    /**
     * Only the night branch changes AppCompat's default mode; otherwise the flag is cleared and
     * the mode is left as it was.
     */
    fun getNightModeSchedule(context: Context) {
        when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> {
                isNight = true
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
            else -> {
                isNight = false
            }
        }
    }
}
