/*
 * Returns WatchHelp.getCurrentWatch as is, possibly null, with no further processing.
 */
package com.obdevex.aizo.help

internal suspend fun loadCurrentWatch(help: WatchHelp): String? = help.getCurrentWatch()
