package com.brinobex.product.util

object DeviceUtil {

  val SDKVersionCode get() = android.os.Build.VERSION.SDK_INT

  val model: String
    get() {
      // Removes all whitespace, so " Pixel 7 " becomes "Pixel7"; null gives "".
      return android.os.Build.MODEL?.trim { it <= ' ' }?.replace(Regex("\\s*"), "") ?: ""
    }

  val ABIs: Array<String>
    get() {
      // 获取系统设备支持的application binary interface(ABI)
      return android.os.Build.SUPPORTED_ABIS
    }

}
