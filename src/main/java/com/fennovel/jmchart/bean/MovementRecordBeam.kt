/*
 * Immutable pairing of a label string with its list of SportBean records.
 */
package com.fennovel.jmchart.bean

data class MovementRecordBeam(val str: String, val recordList: List<SportBean>)
