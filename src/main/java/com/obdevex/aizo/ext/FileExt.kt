/*
 * File-system helpers that create, recursively delete or reset files, making missing parent
 * directories first.
 */
package com.obdevex.aizo.ext

import java.io.File

fun File.create() {
    if (!parentFile.exists())
        parentFile.mkdirs()

    if (!exists()) when {
        isDirectory -> mkdir()
        isFile -> createNewFile()
        else -> createNewFile()
    }
}


fun File.deleteAll() {
    if (!exists()) return
    // Children are deleted before the directory itself, since File.delete fails on a non-empty
    // directory.
    if (isDirectory) {
        listFiles().forEach {
            if (it.isDirectory) {
                it.deleteAll()
            } else {
                it.delete()
            }
        }
        delete()
    } else if (isFile) {
        delete()
    }
}

fun File.checkDelete() {
    if(!parentFile.exists()) parentFile.mkdirs()
    if(exists()) delete()
}

fun File.checkMkdirs() {
    if (!exists())
        mkdirs()
}
