package com.obdevex.aizo.base

/**
 * Holds a dial file's byte size, type code and byte chunks.
 */
public data class DialFileByte(
    val byteSize:Int,
    /**表盘文件类型*/
    val fileHexType:Int,
    /**bin文件转成的byte分包*/
    val byteList:MutableList<ByteArray>
)
