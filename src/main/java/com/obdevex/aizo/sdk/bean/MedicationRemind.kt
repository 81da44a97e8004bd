/*
 * Holds one medication reminder for a device, with a mutable list of reminder times.
 */
package com.obdevex.aizo.sdk.bean

data class MedicationRemind (
    var mac:String = "",
    var medicationName:String = "",
    var remindTime:MutableList<Int> = mutableListOf(),
    var cycle:Int = 0,
    var remianId:Int = 0,
    var status:Int = 0
)
