/*
 * Limits annotated string parameters or fields to the five verification type constants, checked by
 * lint only.
 */
package com.fennovel.rang.expand

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
@StringDef(
    VERIFY_TYPE_LOGIN,
    VERIFY_TYPE_REGISTER,
    VERIFY_TYPE_BIND,
    VERIFY_TYPE_FORGET_PASSWORD,
    VERIFY_TYPE_LOGOUT)
annotation class VerifyType
