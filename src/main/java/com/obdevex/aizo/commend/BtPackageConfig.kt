package com.obdevex.aizo.commend

/**
 * Text packages (type 0) are UTF-8.
 */
object BtPackageConfig {
    val CHAR_SET = Charsets.UTF_8
}
