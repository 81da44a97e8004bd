/*
 * Returns the string list that WatchHelp.listWatchList yields, without filtering or sorting.
 */
package com.obdevex.aizo.help

internal suspend fun loadWatchList(help: WatchHelp): List<String> = help.listWatchList()
