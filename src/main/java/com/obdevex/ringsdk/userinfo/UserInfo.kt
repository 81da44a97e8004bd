/*
 * Holds user gender, birth year-month, height and weight with defaults.
 */
package com.obdevex.ringsdk.userinfo

data class UserInfo(
        var gender:Int=1,
        var birth:String="2000-01",
        var height:Int=170,
        var weight:Float=70f
)
