/*
 * Forwards doCompress and the progress listener to WatchHelp.sendDial, with second argument fixed
 * true.
 */
package com.obdevex.aizo.help

import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener

internal suspend fun sendDialFile(
    help: WatchHelp,
    doCompress: String,
    lis: OnFatFileProgressListener
): Boolean = help.sendDial(doCompress, true, lis)
