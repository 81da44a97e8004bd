package com.obdevex.aizo.ext

/**
 * Joins the arrays in iteration order into one new array; a total length of zero returns an empty
 * array.
 */
fun Collection<ByteArray>.appendToBytes(): ByteArray {
    var dataLength = 0
    forEach { dataLength += it.size }
    if (dataLength <= 0) return byteArrayOf()
    var srcPosi = 0
    return ByteArray(dataLength).apply {
        this@appendToBytes.forEach {
            System.arraycopy(it, 0, this, srcPosi, it.size)
            srcPosi += it.size
        }
    }
}
