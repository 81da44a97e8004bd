/*
 * Builds a custom watch-face package from a user JPG or PNG and returns the id it is stored under.
 * create first checks the thread, watch support, style and file. It then resolves an assets folder
 * for the watch's firmware, shape and screen through getDiyDialBinRes. The picture is scaled into
 * a full-screen dial, a watch preview and an app thumbnail, and the folder's sketch.png is drawn
 * over the two smaller ones. The thumbnail is saved as PNG, and code.bin is written as the asset
 * template followed by RGB565 pixel blocks, with intermediate bitmaps recycled after their last
 * use.
 */
package com.obdevex.aizo.help

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import com.obdevex.aizo.base.AizoProvider
import com.obdevex.aizo.bean.ImageType
import com.obdevex.aizo.ble.ext.alog
import com.obdevex.aizo.ble.ext.alogB
import com.obdevex.aizo.ble.ext.alogI
import com.obdevex.aizo.ble.util.BleUtil
import com.obdevex.aizo.commend.AizoBtCommend
import com.obdevex.aizo.ext.addBgColor
import com.obdevex.aizo.ext.checkRecycle
import com.obdevex.aizo.ext.checkDelete
import com.obdevex.aizo.ext.checkMkdirs
import com.obdevex.aizo.ext.coverBitmap
import com.obdevex.aizo.ext.cropRound
import com.obdevex.aizo.ext.isRoundDial
import com.obdevex.aizo.ext.pixelSmall
import com.obdevex.aizo.ext.rgb565
import com.obdevex.aizo.ext.savePngFile
import com.obdevex.aizo.ext.screen
import com.obdevex.aizo.ext.watchFirm
import com.obdevex.aizo.ext.zoomTo
import com.obdevex.aizo.sdk.exce.AizoCommendException
import com.obdevex.aizo.sdk.result.WatchAbout
import com.obdevex.aizo.sdk.util.LibDialUtil
import com.obdevex.aizo.util.AizoUtil
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.aizo.util.ImageUtil
import java.io.File
import java.io.FileOutputStream

class DiyDialBeHelp(val aizoBtCommend: AizoBtCommend) : BaseBeHelp(aizoBtCommend) {

    /**
     * Bound in pixels handed to AizoUtil.getScaleMaxPiex together with the screen size when sizing
     * the app thumbnail.
     */
    private val THUMBNAIL_APP_PX_SIZE = 500


    /**
     * Blocking work (decoding, scaling, file writes), so it refuses to run on the main thread.
     * Style must be 1..5, matching the keys in getDiyDialBinRes. The returned id names both the
     * thumbnail file and the dial folder through LibDialUtil.
     */
    fun create(path: String, style: Int): String {
        if (BleUtil.isMainThread) {
            throw AizoCommendException("请勿在主线程中生成自定义表盘文件")
        }
        if (!aizoBtCommend.watchConfig.customDial) {
            throw AizoCommendException("手表不支持自定义表盘")
        }
        if (style < 1 || style > 5) {
            throw AizoCommendException("不支持的自定义表盘样式")
        }
        val file = File(path)
        if (!file.exists()) {
            throw AizoCommendException("图片文件不存在")
        }
        if (!file.isFile) {
            throw AizoCommendException("文件类型不是文件")
        }
        val imageType = ImageUtil.getImageType(file)
        if (imageType != ImageType.TYPE_JPG && imageType != ImageType.TYPE_PNG) {
            throw AizoCommendException("文件类型不支持，或读取文件失败")
        }
        if (aizoBtCommend.watchAbout == null) {
            throw AizoCommendException("暂不支持的自定义表盘样式")
        }
        val watchAbout = aizoBtCommend.watchAbout!!
        val res = getDiyDialBinRes(watchAbout, style)
        if (res.isEmpty()) {
            throw AizoCommendException("暂不支持的自定义表盘样式")
        }
        val width = aizoBtCommend.screenWidth
        // A round dial is treated as a square of the screen width, so the screen height is
        // ignored.
        val height = if (watchAbout.isRoundDial()) width else aizoBtCommend.screenHeight
        if (width <= 0 || height <= 0 || watchAbout.dialThumbWidth <= 0 || watchAbout.dialThumbHeight <= 0) {
            throw RuntimeException("获取表盘信息失败")
        }
        val maxPiexArray =
            AizoUtil.getScaleMaxPiex(THUMBNAIL_APP_PX_SIZE, THUMBNAIL_APP_PX_SIZE, width, height)
        // The first two entries of the returned array are used as thumbnail width and height.
        val thumbnailWidth = maxPiexArray[0]
        val thumbnailHeight = maxPiexArray[1]
        val binName = "$res/code.bin"
        if (binName.isEmpty()) {
            throw AizoCommendException("不支持的自定义表盘样式")
        }

        // The MAC without colons followed by the current milliseconds, so repeated calls for one
        // watch get distinct ids unless two fall in the same millisecond.
        val diyDialId = aizoBtCommend.mac.replace(":", "") + System.currentTimeMillis()
        alogB(diyDialId, "diyDialId")

        val activity = AizoProvider.context

        val image = BitmapFactory.decodeFile(file.absolutePath)
            ?: throw AizoCommendException("文件类型不支持，或读取文件失败")
        // The cropped copy feeds both the dial and the app thumbnail, so the decoded original can
        // be recycled right away.
        val round = image.cropRound()
        image.checkRecycle()

        val bmpDial = round.zoomTo(width, height)
        val bmpThumbnail = round.zoomTo(thumbnailWidth, thumbnailHeight)
        // dialBmp stays alive until code.bin is written, because its pixels form the second image
        // block.
        val dialBmp = bmpDial.addBgColor(Color.BLACK)
        val dialBg = dialBmp.zoomTo(watchAbout.dialThumbWidth, watchAbout.dialThumbHeight)
        bmpDial.checkRecycle()
        round.checkRecycle()

        // A missing or undecodable sketch is logged and reported as an unsupported style.
        val codeDialSketch = runCatching {
            activity.assets.open(res + "/sketch.png").use { BitmapFactory.decodeStream(it) }
        }.onFailure { it.alog() }.getOrNull() ?: run {
            throw AizoCommendException("不支持的自定义表盘样式")
        }
        val sketchDial = codeDialSketch.zoomTo(dialBg.width, dialBg.height)
        val sketchRead =
            codeDialSketch.zoomTo(thumbnailWidth, thumbnailHeight)
        codeDialSketch.checkRecycle()
        // Watch preview: the dial shrunk to the thumb size the watch reports, with the sketch
        // drawn on top.
        val dialPreThumbnail = dialBg.coverBitmap(sketchDial)
        dialBg.checkRecycle()
        sketchDial.checkRecycle()
        val dialThumbnail = bmpThumbnail.coverBitmap(sketchRead)
        bmpThumbnail.checkRecycle()
        sketchRead.checkRecycle()

        val thumbFile = File(LibDialUtil.getDiyDailThumbnailPath(diyDialId))
        // Any earlier file for this id is removed first; if saving fails the new empty file is
        // removed too.
        thumbFile.checkDelete()
        thumbFile.createNewFile()
        if (!dialThumbnail.savePngFile(thumbFile)) {
            thumbFile.checkDelete()
            throw RuntimeException("save image file error")
        }
        dialThumbnail.checkRecycle()
        val dialBinFile = File(LibDialUtil.getDailFilePath(diyDialId))
        dialBinFile.checkMkdirs()
        val binFile = File(dialBinFile, "/code.bin")
        binFile.checkDelete()
        binFile.createNewFile()
        // The write order defines the file layout: template bytes, preview RGB565, full dial
        // RGB565, then each img asset.
        val outputStream = FileOutputStream(binFile)
        try {
        outputStream.write(ByteUtil.readFileFromAssets(null, binName))
        outputStream.write(dialPreThumbnail.rgb565())
        outputStream.write(dialBmp.rgb565())
        val imgPath = "$res/img"
        val imgNames = AizoUtil.getAssetsFolder(imgPath)
        if (imgNames.isNotEmpty()) {
            // Sorted by name so the image blocks land in a fixed order, whatever order the asset
            // listing returns.
            imgNames.sortBy { it }
            val les = imgNames.iterator()
            while (les.hasNext()) {
                // An image that fails to open or decode is logged and skipped, so no block is
                // written for it.
                val codeStream =
                    runCatching {
                        activity.assets.open(
                            "$imgPath/${les.next()}"
                        ).use { BitmapFactory.decodeStream(it) }
                    }.onFailure { it.alog() }.getOrNull()
                    ?: continue
                outputStream.write(codeStream.rgb565().pixelSmall())
                codeStream.checkRecycle()
            }
        }
        outputStream.flush()
        } catch (e: Throwable) {
            outputStream.close()
            binFile.checkDelete()
            throw e
        }
        outputStream.close()
        dialPreThumbnail.checkRecycle()
        dialBmp.checkRecycle()

        alogB(thumbFile.absolutePath, "缩略图路径")
        alogB(dialBinFile.absolutePath, "自定义表盘路径")
        alogB("生成自定义表盘完成")
        return diyDialId
    }

    /**
     * Maps the watch to an assets folder. For example, watchFirm 1, reserved "a_b_C", dialShape 1
     * and screen 466x466 give "diyDial/RTL_C_1_466x466", and style 2 then returns
     * ".../time_center". Any other watchFirm makes the name start with "_", and a reserved value
     * with fewer than three parts drops that segment.
     */
    private fun getDiyDialBinRes(watchAbout: WatchAbout, style: Int): String {
        // Any exception, such as a screen array shorter than two entries, is logged and yields an
        // empty result. The return inside leaves this function directly because runCatching is
        // inline.
        runCatching {
            val configName = StringBuilder().apply {
                append(if (watchAbout.watchFirm == 1) "RTL" else "")
                append("_")
                val inf = watchAbout.reserved.split("_")
                if (inf.size > 2) {
                    append(inf[2])
                    append("_")
                }
                append(watchAbout.dialShape)
                append("_")
                val screen = watchAbout.screen
                append("${screen[0]}x${screen[1]}")
            }
            configName.alogI("configName")
            val diyConfigPath = "diyDial/$configName"
            // Only the config folder is checked here; a missing style subfolder shows up later in
            // create when sketch.png fails to open.
            if (AizoUtil.hasAssetsFolder(diyConfigPath)) {
                val style = when (style) {
                    1 -> {
                        "time_top"
                    }
                    2 -> {
                        "time_center"
                    }
                    3 -> {
                        "time_down"
                    }
                    4 -> {
                        "point_three"
                    }
                    5 -> {
                        "none"
                    }
                    else -> {
                        ""
                    }
                }
                if (style.isNotEmpty()) {
                    return "$diyConfigPath/$style"
                }
            }
        }.onFailure { it.alog() }
        return ""
    }
}
