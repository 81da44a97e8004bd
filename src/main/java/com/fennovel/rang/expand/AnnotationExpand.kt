/*
 * Shared constants for verification purposes, login methods and account auth ways, used by the
 * VerifyType and LoginType annotations and by authWay.
 */
package com.fennovel.rang.expand

//验证类型

const val VERIFY_TYPE_LOGIN = "LOGIN"

const val VERIFY_TYPE_REGISTER = "REGISTER"

const val VERIFY_TYPE_BIND = "BIND"

const val VERIFY_TYPE_FORGET_PASSWORD = "FORGET_PASSWORD"

const val VERIFY_TYPE_LOGOUT = "LOGOUT"

const val LOGIN_TYPE_PASSWORD = 0 //密码

const val LOGIN_TYPE_SHORT_MESSAGE = 1 //短信

const val AUTH_WAY_PHONE = "PHONE"

const val AUTH_WAY_EMAIL = "EMAIL"

const val AUTH_WAY_PASSWORD = "PASSWORD"
