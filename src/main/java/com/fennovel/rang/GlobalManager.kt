/*
 * Holds the signed-in session in one process-wide instance: user, unit settings, account, salt,
 * token, last sync times, region, language and dictionary. Most properties are copied to
 * StorageUtils, so they outlive the process. Setters write to storage first and then to memory.
 * Getters for the user, unit, salt, token and sync times read storage again whenever the in-memory
 * value is null. Call init with the Application before reading deviceListBean, and call signOut to
 * clear the session and shut down the Bluetooth link.
 */
package com.fennovel.rang

import android.app.Application
import com.fennovel.jmchart.bean.DeviceListBean
import com.fennovel.jmchart.utils.BleUtils
import com.fennovel.rang.network.response.RegionBean
import com.fennovel.rang.network.response.UnitBean
import com.fennovel.rang.network.response.UserBean
import com.fennovel.rang.utils.StorageUtils
import kotlin.LazyThreadSafetyMode

/**
 * 全局
 */
class GlobalManager private constructor() {

    companion object {
        /**
         * Without this rename, the property getter and the getInstance function below would both
         * compile to getInstance() and clash; the lazy SYNCHRONIZED block builds a single instance
         * on first access from any thread.
         */
        @get:JvmName("instance")
        val instance: GlobalManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            GlobalManager()
        }
        fun getInstance() = instance
    }

    private var mContext: Application? = null

    /**
     * Read from storage once when the instance is built; the getter tries storage again while the
     * value is null, so data saved later still shows up.
     */
    var user: UserBean? = StorageUtils.getInstance().userInfo
        get() {
            if (field == null) {
                field = StorageUtils.getInstance().userInfo
            }
            return field
        }
        set(value) {
            StorageUtils.getInstance().setUserInfo(value)
            field = value
        }

    var unit: UnitBean? = StorageUtils.getInstance().unit
        get() {
            if (field == null) {
                field = StorageUtils.getInstance().unit
            }
            return field
        }
        set(value) {
            StorageUtils.getInstance().setUnit(value)
            field = value
        }

    var deviceListBean:DeviceListBean? = null

    /**
     * The getter never reads the backing field, so account always follows the current user. The
     * setter changes the user in place and saves the whole user; with no user, only null is saved.
     */
    var account = this.user?.account
        get() = user?.account
        set(value) {
            user?.account = value
            StorageUtils.getInstance().setUserInfo(user)
            field = value
        }

    /**
     * Salt, token and the two sync times follow the user pattern: storage is written first, and a
     * null in memory triggers a reload from storage.
     */
    var saltVal = StorageUtils.getInstance().saltVal
        get() {
            if (field == null) {
                field = StorageUtils.getInstance().saltVal
            }
            return field
        }
        set(value) {
            StorageUtils.getInstance().setSaltVal(value)
            field = value
        }

    var token = StorageUtils.getInstance().token
        get() {
            if (field == null) {
                field = StorageUtils.getInstance().token
            }
            return field
        }
        set(value) {
            StorageUtils.getInstance().setToken(value)
            field = value
        }

    var sleepLastTime = StorageUtils.getInstance().sleepLastTime
        get() {
            if (field == null) {
                field = StorageUtils.getInstance().sleepLastTime
            }
            return field
        }
        set(value) {
            StorageUtils.getInstance().setSleepLastTime(value)
            field = value
        }

    var healthLastTime = StorageUtils.getInstance().healthLastTime
        get() {
            if (field == null) {
                field = StorageUtils.getInstance().healthLastTime
            }
            return field
        }
        set(value) {
            StorageUtils.getInstance().setHealthLastTime(value)
            field = value
        }

    /**
     * Region, language and dictionary are read from storage only once, when the instance is built.
     * After that they change only through their setters.
     */
    var region: RegionBean? = StorageUtils.getInstance().region
        set(value) {
            StorageUtils.getInstance().setRegion(value)
            field = value
        }

    var language: String? = StorageUtils.getInstance().language
        set(value) {
            StorageUtils.getInstance().setLanguage(value)
            field = value
        }

    var dictValue: String? = StorageUtils.getInstance().lanDict
        set(value) {
            StorageUtils.getInstance().setLangDict(value)
            field = value
        }

    /**
     * deviceListBean has no storage-backed setter, so it is filled from storage here. Until init
     * runs it stays null.
     */
    fun init(context: Application) {
        mContext = context
        deviceListBean= StorageUtils.getInstance().deviceListBean
    }

    /**
     * 更新用户数据
     */
    fun updateUser(userBean: UserBean?) {
        if (userBean == null) return
        // Merges into the existing user through updateByUserInfo and saves through the setter. If
        // no user is held, the result is null and null is written to storage.
        user = user?.updateByUserInfo(userBean)

    }

    /**
     * 更新单位数据
     */
    fun updateUnit(lengthUnit: String?, tempUnit: String?, weightUnit: String?) {
        // A null argument leaves that unit field unchanged; for example, updateUnit(null, "F",
        // null) changes only tempUnit.
        if (lengthUnit != null) {
            unit?.lengthUnit = lengthUnit
        }
        if (tempUnit != null) {
            unit?.tempUnit = tempUnit
        }
        if (weightUnit != null) {
            unit?.weightUnit = weightUnit
        }
        // The unit is changed in place, which bypasses the property setter, so the whole object is
        // saved explicitly once at the end.
        StorageUtils.getInstance().setUnit(unit)
    }

    /**
     *  更新绑定手环
     */
    fun updateBindMac(mac: String?) {
        // Changing a field of user does not go through the user setter, so the next line saves it.
        user?.bindMac = mac
        StorageUtils.getInstance().setUserInfo(user)
    }

    /**
     *  更新绑定的手机、邮箱
     */
    fun updateBind(phone: String? = null, email: String? = null) {
        // Both arguments default to null, so updateBind(email = x) leaves the phone number as it
        // is.
        if (phone != null) {
            user?.phone = phone
        }
        if (email != null) {
            user?.email = email
        }
        StorageUtils.getInstance().setUserInfo(user)
    }

    /**
     * 注销
     */
    fun signOut() {
        // user is cleared before account, so the account setter finds no user and only saves null
        // again.
        this.user = null
        this.unit = null
        this.account = null
        this.saltVal = null
        this.token = null
        // The sync times are reset to 0 rather than null.
        this.sleepLastTime = 0
        this.healthLastTime = 0
        BleUtils.myBle.disconnect()
        BleUtils.myBle.onDestroy()
    }
}
