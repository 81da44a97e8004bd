/*
 * Immutable pair of a name and its explanation, compared by value.
 */
package com.fennovel.jmchart.bean

data class MenstrualNameExplainBean(val name: String, val explain: String)
