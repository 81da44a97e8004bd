/*
 * Restricts annotated int parameters or fields to the password or SMS login constants for lint.
 */
package com.fennovel.rang.expand

import androidx.annotation.IntDef

@IntDef(LOGIN_TYPE_PASSWORD,LOGIN_TYPE_SHORT_MESSAGE)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
annotation class LoginType
