/*
 * Carries lengthUnit, tempUnit and weightUnit values; language stays null unless one is passed.
 */
package com.fennovel.rang.network.request

data class UnitBody(
    var language: String? = null,
    var lengthUnit: String?,
    var tempUnit: String?,
    var weightUnit: String?
): BaseBody()
