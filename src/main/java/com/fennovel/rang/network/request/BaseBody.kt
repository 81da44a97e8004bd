package com.fennovel.rang.network.request

/**
 * @description：请求参数体基类
 */
open class BaseBody {
}
