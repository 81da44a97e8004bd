/*
 * Keeps the user profile fields in LocalSave. setUserInfo writes them, reports success, then
 * pushes them to the ring; getUserInfo and the getters read them back.
 */
package com.obdevex.ringsdk.userinfo

import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.be.BaseManager
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.ext.logIx

object UserManager:BaseManager() {

    fun setUserInfo(userInfo: UserInfo, callback: BCallback){
        LocalSave.gender=userInfo.gender
        LocalSave.birth=userInfo.birth
        LocalSave.height=userInfo.height
        LocalSave.weight=userInfo.weight
        // Success is reported before the ring upload, which only launches a coroutine and is not
        // awaited here.
        callback.result(true)
        //更新设置到手环;
        uploadRingUserInfo();

    }


    fun getUserInfo(callback:UserInfoCallback){
        val userInfo=UserInfo(LocalSave.gender,
                LocalSave.birth,
                LocalSave.height,
                LocalSave.weight)
        callback.userInfo(userInfo)
        logIx("read gender:${LocalSave.gender}:birth:${LocalSave.birth}:weight:${LocalSave.weight}:height:${LocalSave.height}")
    }

    /**
     * The age is computed again from the stored birth string on every call.
     */
    fun getUserAge():Int=birthdayToAge(LocalSave.birth)

    fun getUserHeight():Int= LocalSave.height

    fun getUserWeight():Float= LocalSave.weight

}
