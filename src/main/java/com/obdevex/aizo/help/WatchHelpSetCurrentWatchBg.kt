/*
 * Resizes a local image to the watch screen or dial thumbnail, saves it as PNG, compresses it,
 * uploads it and then applies it as the current dial background or foreground. Values from each
 * stage feed the next: the dial id gives the dial path, the path names the output files, and the
 * compressed path is uploaded and then passed to doSendBg. Every failing step calls
 * throwDialThrowable with code 28.
 */
package com.obdevex.aizo.help

import com.obdevex.aizo.base.AizoConfig
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.ext.checkDelete
import com.obdevex.aizo.ext.checkMkdirs
import com.obdevex.aizo.util.DialUtil
import com.obdevex.aizo.watch.JlBtConnecter
import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener
import java.io.File

suspend fun WatchHelp.setCurrentWatchBg(
       localBgPath: String?,
       listener: OnFatFileProgressListener,
       isBg: Boolean
   ) {

    // A missing path skips every step below, so no current dial or screen size is needed.
    if (localBgPath.isNullOrEmpty()) { // 为空时直接发送
        doSendBg(null,listener)
        return
    }

    //进行压缩
    val dialId = Ktx.runIo { loadCurrentWatchPath(this@setCurrentWatchBg) }.await()
    var dialPath = DialUtil.dialId2Path(dialId)

    if (dialPath.isNullOrEmpty()) {
        throwDialThrowable(
            28,
            "RES_ERR_END"
        )
    }

    // When isBg is true the full screen size is used, otherwise the dial thumbnail size; a missing
    // value becomes -1 and is rejected below.
    var watchWidth = if (isBg) JlBtConnecter.commend?.screenWidth else JlBtConnecter.commend?.watchAbout?.dialThumbWidth

    watchWidth = watchWidth?: -1
    var watchHeight = if (isBg) JlBtConnecter.commend?.screenHeight else JlBtConnecter.commend?.watchAbout?.dialThumbHeight
    watchHeight = watchHeight?: -1
    if (watchWidth == -1|| watchHeight == -1) {
        throwDialThrowable(
            28,
            "RES_ERR_END"
        )
    }
    val bit = Ktx.runIo { decodeBackground(localBgPath) }.await()

    val bitmap = Ktx.runIo {
        prepareBackgroundBitmap(
            bit!!,
            watchWidth,
            watchHeight,
            isBg
        )
    }.await()


    // The dial path has every slash removed, so a dial path /WATCH1 gives prefix_WATCH1.png.
    val localWatchBgPath = dialBgDir + File.separator + (if (isBg) AizoConfig.JL_DIAL_BG else AizoConfig.JL_DIAL_FG) + "_" + dialPath?.replace(
        "/",
        ""
    ) + ".png"

    //转换后生成的名字
    val tempPath = dialBgDir + File.separator + (if (isBg) AizoConfig.JL_DIAL_BG else AizoConfig.JL_DIAL_FG) + dialPath?.replace(
        "/WATCH",
        ""
    )

    //创建文件, 不存在创建
    File(dialBgDir).checkMkdirs()
    // Old files with these names are deleted before writing, so earlier output is not reused.
    File(localWatchBgPath).checkDelete()
    File(tempPath).checkDelete()
    val saveSuccess = Ktx.runIo { saveBitmapPng(
        bitmap,
        localWatchBgPath
    ) }.await()

    if (!saveSuccess) {
        throwDialThrowable(
            28,
            "RES_ERR_END"
        )
        return
    }
    // An empty result means compression failed.
    val outPath = doCompressImg(localWatchBgPath, tempPath)
    if (outPath.isEmpty()) {
        throwDialThrowable(
            28,
            "RES_ERR_END"
        )
        return
    }
    // The background is applied only after the upload task reports success.
    val sendTaskSuccess = Ktx.runIo { sendDialFile(this@setCurrentWatchBg, outPath, listener) }.await()
    if (sendTaskSuccess){
       doSendBg(outPath, listener)
    }else {
        throwDialThrowable(
            28,
            "RES_ERR_END"
        )
    }
}
