/*
 * Holds one shared integer constant, CONTACT_NUM, set to 10.
 */
package com.obdevex.aizo.commend

object AizoDeviceConstans {
    /**
     * 联系人个数
     */
    const val CONTACT_NUM: Int = 10

}
