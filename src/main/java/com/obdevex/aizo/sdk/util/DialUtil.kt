/*
 * Builds local file paths for watch dial files and DIY dial thumbnails under the directories held
 * in AizoConfig.
 */
package com.obdevex.aizo.sdk.util

import com.obdevex.aizo.base.AizoConfig
import java.io.File

object DialUtil {

    fun getDiyDailThumbnailPath(dialId: String) = AizoConfig.marketSkinDiyFilePath + File.separator + dialId + ".png"
    /**
     * 获取表盘的路径
     */
    fun getDailFilePath(dialId: String) = AizoConfig.marketSkinFilePath + File.separator + dialId

}
