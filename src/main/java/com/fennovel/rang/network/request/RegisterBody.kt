package com.fennovel.rang.network.request

/**
 * 注册请求
 * @property account String?   账号
 * @property authWay String?    认证方式
 * @property code String?       账号对应的校验码
 * @property countryCode String?     国家代码
 * @property password String?        密码
 * @constructor
 */
data class RegisterBody(
    var account: String?,
    var authWay: String?,
    var code: String?,
    var countryCode: String?,
    var password: String?
) : BaseBody()
