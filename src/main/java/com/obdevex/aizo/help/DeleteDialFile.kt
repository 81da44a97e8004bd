/*
 * Asks WatchHelp to delete the watch file delDialId, returning its Boolean result.
 */
package com.obdevex.aizo.help

internal suspend fun deleteDialFile(help: WatchHelp, delDialId: String): Boolean = help.deleteWatchFile(delDialId)
