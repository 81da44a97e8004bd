/*
 * Holds SDK constants, including version values, the Bluetooth SPP UUID and dial name strings,
 * plus directory paths that start empty until AizoProvider fills them at startup.
 */
package com.obdevex.aizo.base

import java.util.UUID

public object AizoConfig {
    public const val REQUEST_TIME_OUT: Long = 10000L
    public const val VERSION_CODE: Int = 100101
    public const val VERSION_NAME: String = "1.1.1"
    /**APP内部文件目录*/
    public var appFilePath: String = ""
    /**外部文件目录*/
    public var sdFilePath: String = ""
    public var sdCacheFilePath: String = ""
    public var marketSkinFilePath: String = ""
    public var marketSkinDiyFilePath: String = ""

    /**
     * Standard Bluetooth Serial Port Profile UUID.
     */
    public val Jl_SPP: UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb")

    public val JL_DIAL_ID_AFT: String = "JL000000"

    public  val JL_DIAL_BG: String = "BGP_W"
    public  val JL_DIAL_FG: String = "VIE_W"
}
