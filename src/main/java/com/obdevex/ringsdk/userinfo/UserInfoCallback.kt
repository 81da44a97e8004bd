/*
 * Receives a UserInfo that UserManager.getUserInfo builds from the values held in LocalSave.
 */
package com.obdevex.ringsdk.userinfo

interface UserInfoCallback {

    fun userInfo(bean:UserInfo)

}
