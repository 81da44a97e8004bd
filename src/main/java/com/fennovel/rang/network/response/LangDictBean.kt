/*
 * Pairs a nullable key with a nullable value; data class equality uses both.
 */
package com.fennovel.rang.network.response

data class LangDictBean(var dictKey: String?, var dictValue: String?)
