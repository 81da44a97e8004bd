/*
 * Groups a UserPerid record with mutable lists of IosHealthAllBean and IosSleepDataBean entries.
 * The lists default to empty, and UserPerid numbers default to 0 and its strings to empty.
 */
package com.fennovel.jmchart.bean

class CloudRingDateBean {
    var userPerid:UserPerid? = null
    var healthySource:MutableList<IosHealthAllBean> = arrayListOf()
    var sleepSource:MutableList<IosSleepDataBean> = arrayListOf()

    class UserPerid{
        var cycle:Int = 0
        var duration:Int = 0
        var gender:Int = 0
        var lastEndDate:String = ""
        var weight:String = ""
        var weightUnit:String = ""
    }
}
