/*
 * Makes the same getCurrentWatch call as loadCurrentWatch, returning the nullable string.
 */
package com.obdevex.aizo.help

internal suspend fun loadCurrentWatchPath(help: WatchHelp): String? = help.getCurrentWatch()
