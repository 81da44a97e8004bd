package com.obdevex.aizo.util

import java.io.File

object FileUtil {
    fun isFileExists(filePath: String): Boolean = File(filePath).exists()

    /** The files directly in dirPath; empty when it is no directory. */
    fun listFilesInDir(dirPath: String): List<File> = File(dirPath).listFiles()?.toList() ?: emptyList()
}
