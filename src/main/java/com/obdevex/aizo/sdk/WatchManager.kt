/*
 * Exposes watch connection, dial, notification and contact operations through one singleton that
 * forwards almost every call to the WatchHelp singleton. Only reconnecting and disconnecting go to
 * JlBtConnecter instead. Listeners for connection state and the current dial id are registered
 * with WatchHelp through matching add and remove pairs. Dial file transfers return the coroutine
 * Job that WatchHelp starts, so callers can cancel them, while progress arrives through the
 * listener passed in.
 */
package com.obdevex.aizo.sdk

import android.content.Context

import com.obdevex.aizo.ble.callback.ConnectCallback
import com.obdevex.aizo.help.WatchHelp
import com.obdevex.aizo.sdk.bean.ContactInfo
import com.obdevex.aizo.sdk.callback.CurrentWatchIdListener
import com.obdevex.aizo.watch.JlBtConnecter
import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback
import com.jieli.jl_rcsp.task.contacts.DeviceContacts

import kotlinx.coroutines.Job

class WatchManager private constructor() {

    companion object {

        private var instance: WatchManager? = null

        /**
         * Synchronized so that threads calling this at the same time, before any instance exists,
         * still end up sharing one WatchManager.
         */
        @Synchronized
        fun getInstance(): WatchManager {
            if (instance == null) {
                instance = WatchManager()
            }
            return instance!!
        }
    }

    init {
        // Creates the WatchHelp singleton as soon as the manager is built, rather than waiting for
        // the first forwarded call.
        WatchHelp.getInstance()
    }


    fun isConnect(): Boolean {
        return WatchHelp.getInstance().isConnect()
    }


    /**
     * 手环重连
     */
    fun reConnect() {
        JlBtConnecter.reConnect()
    }


    fun disConnect() {
        JlBtConnecter.disconnect()
    }


    fun addCallback(callback: ConnectCallback) {
        WatchHelp.getInstance().addCallback(callback)
    }

    fun removeCallback(callback: ConnectCallback) {
        WatchHelp.getInstance().removeCallback(callback)
    }


    fun addDialIdCallback(callback: CurrentWatchIdListener) {
        WatchHelp.getInstance().addDialIdCallback(callback)
    }

    fun removeDialIdCallback(callback: CurrentWatchIdListener) {
        WatchHelp.getInstance().removeDialIdCallback(callback)
    }


    fun listWatchList(callback: OnWatchOpCallback<List<String>>) {
        WatchHelp.getInstance().getWatchList(callback)
    }


    fun setCurrentWatchBg(localBgPath: String?, listener: OnFatFileProgressListener): Job {
        return WatchHelp.getInstance().setCurrentWatchBg(localBgPath, true, listener)
    }

    /**
     * Uses the same WatchHelp call as setCurrentWatchBg, passing false instead of true for the
     * flag.
     */
    fun setCurrentWatchPreview(localBgPath: String?, listener: OnFatFileProgressListener): Job {
        return WatchHelp.getInstance().setCurrentWatchBg(localBgPath, false, listener)
    }


    fun sendWatchToDevice(localPath: String?, callback: OnFatFileProgressListener): Job {
        return WatchHelp.getInstance().sendWatchToDevice(localPath, callback)
    }


    /**
     * Because isBg has a default value but listener comes after it, callers that leave out isBg
     * must pass listener as a named argument.
     */
    fun deleteWatchFile(
        dialId: String?,
        isBg: Boolean = false,
        listener: OnFatFileProgressListener?
    ) {
        WatchHelp.getInstance().delWatchFile(dialId, isBg, listener)
    }


    fun getCurrentWatchInfo(callback: OnWatchOpCallback<String>) {
        WatchHelp.getInstance().getCurrentWatchInfo2(callback)
    }


    fun setCurrentWatchInfo(dialId: String?, callback: OnWatchOpCallback<Boolean>) {
        WatchHelp.getInstance().setCurrentWatchInfo1(dialId, callback)
    }


    fun getCustomWatchBgInfo(dialId: String?, callback: OnWatchOpCallback<String>?) {
        WatchHelp.getInstance().getCustomWatchBgInfo(dialId, callback)
    }


    /**
     * 推送消息
     */
    fun pushMessageInfo(pkgName: String, title: String, content: String) {
        WatchHelp.getInstance().pushMessageInfo(pkgName, title, content)
    }


    /**
     * 发送联系人到设备
     */
    suspend fun sendContact(context: Context?, contactList: List<ContactInfo>?): Boolean {
        // Contacts are converted to DeviceContacts first, and the Boolean from the suspending send
        // is returned unchanged.
        val list: List<DeviceContacts> =
            WatchHelp.getInstance().toDeviceContacts(contactList)
        return WatchHelp.getInstance().sendContact(context, list)
    }


}
