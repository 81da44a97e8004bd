/*
 * Makes a single watch-operation object that sends its outgoing data through JlBtConnecter and
 * reports the connection as ready only after the watch system has initialised. The SDK's
 * callback-style operations (listing, switching, deleting and writing dials, setting backgrounds,
 * converting images, updating contacts) are wrapped as suspend functions with
 * suspendCancellableCoroutine, giving each listener a fresh Ref.BooleanRef. sendWatchToDevice and
 * setCurrentWatchBg run these steps in jobs on aLifeScope, and each call cancels the previous job
 * of the same kind. Steps fail by throwing DialThrowable with a numeric code, which the job's
 * error handler turns into a listener stop. Connect listeners and dial-id listeners are kept in
 * lists that the watch callback registered in init walks through.
 */
package com.obdevex.aizo.help

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.obdevex.aizo.base.AizoConfig
import com.obdevex.aizo.ble.callback.ConnectCallback
import com.obdevex.aizo.ble.ext.alogB
import com.obdevex.aizo.ble.ext.alogI
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.ext.OtherWise
import com.obdevex.aizo.ext.Success
import com.obdevex.aizo.ext.subStringByByte
import com.obdevex.aizo.sdk.bean.ContactInfo
import com.obdevex.aizo.sdk.callback.CurrentWatchIdListener
import com.obdevex.aizo.util.DialUtil
import com.obdevex.aizo.watch.JlBtConnecter
import com.obdevex.aizo.watch.NotificationHelper
import com.jieli.bmp_convert.BmpConvert
import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener
import com.jieli.jl_fatfs.model.FatFile
import com.jieli.jl_fatfs.utils.FatUtil
import com.jieli.jl_rcsp.impl.WatchOpImpl
import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback
import com.jieli.jl_rcsp.model.NotificationMsg
import com.jieli.jl_rcsp.model.base.BaseError
import com.jieli.jl_rcsp.task.contacts.DeviceContacts
import com.jieli.jl_rcsp.task.contacts.UpdateContactsTask
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import kotlin.coroutines.resume

/**
 * Instances come only from getInstance, which passes func 1 to WatchOpImpl.
 */
class WatchHelp private constructor(func: Int) : WatchOpImpl(func) {

    /**
     * Set from the code passed to onWatchSystemInit, and required by isConnect together with the
     * Bluetooth link.
     */
    private var isSystemInit = false
    private var connectDevice: BluetoothDevice? = null

    /**
     * External connect listeners; they are told connect() only once system init reports code 0,
     * not when the Bluetooth link comes up.
     */
    internal val callbackList: MutableList<ConnectCallback> = mutableListOf()
    private val currentIdLis = mutableListOf<CurrentWatchIdListener>()
    /**
     * Created on first use in init and registered once with JlBtConnecter for as long as this
     * instance lives.
     */
    private val connectCallback by lazy { WatchHelpConnectCallback(this) }
    private var isConnect = false

    init {
        registerOnWatchCallback(object : OnWatchCallback() {
            override fun onWatchSystemInit(code: Int) {
                super.onWatchSystemInit(code)
                alogB(code, "onWatchSystemInit.code")
                // A nonzero code is treated as failure, and the Bluetooth link is dropped.
                isSystemInit = code == 0
                if (isSystemInit) {
                    alogB("JSDK初始化成功")
                    callbackList.forEach {
                        //JSDK初始化成功后再返回连接成功状态给外部
                        it.connect()
                    }
                } else JlBtConnecter.disconnect()
            }

            override fun onCurrentWatchInfo(device: BluetoothDevice?, info: String?) {
                super.onCurrentWatchInfo(device, info)
                // Watch info is turned into a dial id; if that gives null, no dial-id listener is
                // called.
                DialUtil.pathorName2DialId(info)?.let {
                    alogI(it, "切换表盘ID")
                    currentIdLis.forEach { ok ->
                        ok.watchId(it)
                    }
                }
            }
        })
        JlBtConnecter.addCallback(connectCallback)
    }

    /**
     * Both the Bluetooth link and a successful system init are required.
     */
    fun isConnect() = JlBtConnecter.isConnect() && isSystemInit
    fun isSystemInit() = isSystemInit
    fun setSystemInit(isSystemInit: Boolean) {
        this.isSystemInit = isSystemInit
    }

    fun getConnectDevice() = JlBtConnecter.connectDevice

    /**
     * 手表发送的数据回调
     */
    override fun sendDataToDevice(device: BluetoothDevice?, data: ByteArray?) =
        JlBtConnecter.sendDataToDevice(data)

    override fun getConnectedDevice() = JlBtConnecter.connectDevice

    /**
     * Passes the given status to the base class for the device JlBtConnecter currently holds.
     */
    fun setConnectStatus(status: Int) {
        notifyBtDeviceConnection(JlBtConnecter.connectDevice, status)
    }

    fun reConnect() = JlBtConnecter.reConnect()

    fun disConnect() = JlBtConnecter.disconnect()

    /**
     * addCallback ignores a listener that is already present, so each listener gets at most one
     * connect() per init.
     */
    fun addCallback(callback: ConnectCallback) {
        if (!callbackList.contains(callback)) callbackList.add(callback)
    }

    fun removeCallback(callback: ConnectCallback) {
        if (callbackList.contains(callback)) callbackList.remove(callback)
    }

    fun addDialIdCallback(callback: CurrentWatchIdListener) {
        if (!currentIdLis.contains(callback)) currentIdLis.add(callback)
    }

    fun removeDialIdCallback(callback: CurrentWatchIdListener) {
        if (currentIdLis.contains(callback)) currentIdLis.remove(callback)
    }

    /**
     * Clears the singleton, so the next getInstance builds a new object that registers its
     * callbacks again and starts with system init false.
     */
    override fun release() {
        super.release()
        instance = null
        isSystemInit = false
    }

    fun getWatchList(callback: OnWatchOpCallback<List<String>>) =
        listWatchList(WatchHelpWatchListCallback(callback))

    override fun createWatchFile(filePath: String?, newConImg: Boolean, cb: OnFatFileProgressListener?) {
        super.createWatchFile(filePath, newConImg, cb)
    }

    companion object {
        private var instance: WatchHelp? = null

        @Synchronized
        fun getInstance(): WatchHelp {
            // A new instance reports connection status 0 for the current device as soon as it is
            // built.
            if (null == instance) instance = WatchHelp(1).apply {
                notifyBtDeviceConnection(JlBtConnecter.connectDevice, 0)
            }
            return instance!!
        }
    }

    /**
     * Only one dial send runs at a time, because each sendWatchToDevice call cancels this job
     * first.
     */
    private var sendWatchJob: Job? = null

    private val aLifeScope by lazy { WatchHelpALifeScope() }
    /**
     * The jldial folder under AizoConfig.sdFilePath.
     */
    internal val dialBgDir = AizoConfig.sdFilePath + File.separator + "jldial"

    /**
     * 发送表盘，超出已有表盘会删除已有表盘
     */
    fun sendWatchToDevice(localPath: String?, callback: OnFatFileProgressListener): Job {
        sendWatchJob?.cancel()
        // The first lambda does the work; the second reports onStop(4) to the caller.
        sendWatchJob = aLifeScope.launch({
            if (isConnect()) {
                if (localPath.isNullOrEmpty()) {
                    // throwDialThrowable always throws, so nothing after it runs.
                    throwDialThrowable(4, "RES_NO_FILE")
                }
                callback.onStart(localPath)
                // The dial id comes from the file name only, not from the folders in the path.
                val id = DialUtil.pathorName2DialId(File(localPath!!).name)
                val list = Ktx.runIo { listWatchList() }.await()
                val current = Ktx.runIo { getCurrentWatch() }.await()
                val haveDial = list.any { it.equals(id, true) }
                val isCurrentWatch = current.equals(id, true)
                // The install limit comes from the device's switch config; if it is missing, the
                // limit is 0, which fails the next check.
                val maxWatchNum = (JlBtConnecter.commend?.switchConfig?.installDialNum ?: 0)
                if (list.isEmpty() || maxWatchNum == 0) {
                    throwDialThrowable(3, "Can't read watch file")
                }
                if (id.isNullOrEmpty()) {
                    throwDialThrowable(4, "RES_NO_FILE")
                }
                // Example: installed [A, B, C], current B, file id A, so the code only switches to
                // A and writes nothing.
                if (haveDial && !isCurrentWatch) {//有这个表盘，直接设置这个表盘
                    setCurrent(id!!, callback)
                    return@launch
                }
                if (isCurrentWatch) {//已是当前表盘
                    callback.onStop(0)
                    return@launch
                }
                // Example: limit 4 and three installed dials, so the file is written and then made
                // current.
                if (list.size < maxWatchNum) {//未达到表盘数量上限，直接写入表盘并设置
                    sendAndSetWatch(localPath, id!!, callback)
                    return@launch
                }
                // When the list is full, its last entry is deleted to make room; for example, with
                // limit 4 and [A, B, C, D], D is removed before the new dial is written.
                val lastId = list.last()
                val flag = Ktx.runIo { deleteWatchFile(lastId) }.await()
                if (flag) {//有剩余空间，写入表盘并设置
                    sendAndSetWatch(localPath, id!!, callback)
                } else { //无剩余空间且无法删除
                    throwDialThrowable(4, "RES_NO_FILE")
                }
            } else throwDialThrowable(21, "RES_REMOTE_NOT_CONNECT")
        }, { callback.onStop(4) })
        return sendWatchJob!!
    }

    /**
     * A false result from the switch becomes code 3; true ends the operation with onStop(0).
     */
    private suspend fun setCurrent(dialId: String, callback: OnFatFileProgressListener) {
        val current = Ktx.runIo { setCurrentWatch(dialId) }.await()
        if (current) {//切换到这个表盘
            callback.onStop(0)
        } else throwDialThrowable(3, "RES_NOT_READY")

    }

    /**
     * Writes with newConImg false; the dial is switched to only after a successful write.
     */
    private suspend fun sendAndSetWatch(localPath: String?, dialId: String, callback: OnFatFileProgressListener) {
        val successSend = Ktx.runIo { sendDial(localPath, false, callback) }.await()
        if (successSend) {//写入表盘成功
            setCurrent(dialId, callback)
        } else throwDialThrowable(3, "RES_NOT_READY")
    }

    /**
     * Never returns normally; if no cause is given, a RuntimeException with the same message is
     * used.
     */
    internal fun throwDialThrowable(errorCode: Int, message: String, cause: Throwable? = null) {
        throw DialThrowable(errorCode, message, cause ?: RuntimeException(message))
    }

    /**
     * Suspends until the list listener resumes the continuation; cancelling the coroutine does not
     * stop the SDK request itself.
     */
    internal suspend fun listWatchList() = suspendCancellableCoroutine<List<String>> {
        getWatchList(WatchHelpListWatchListCallback(Ref.BooleanRef(), it))
    }

    internal suspend fun getCurrentWatch() = suspendCancellableCoroutine<String?> {
        getCurrentWatchInfo2(WatchHelpCurrentWatchCallback(Ref.BooleanRef(), it))
    }

    private suspend fun setCurrentWatch(path: String) = suspendCancellableCoroutine<Boolean> {
        setCurrentWatchInfo1(path, SetCurrentWatchCallback(Ref.BooleanRef(), it))
    }

    /**
     * With isBg true, dialId is passed as a path unchanged; otherwise it is first mapped with
     * DialUtil.dialId2Path.
     */
    internal suspend fun deleteWatchFile(dialId: String, isBg: Boolean = false) = suspendCancellableCoroutine<Boolean> {
        delWatchFile(dialId, isBg, WatchHelpDeleteWatchFileListener(Ref.BooleanRef(), it))
    }

    /**
     * noNeedCheck is passed on as createWatchFile's newConImg flag.
     */
    internal suspend fun sendDial(localPath: String?, noNeedCheck: Boolean = false, callback: OnFatFileProgressListener) = suspendCancellableCoroutine<Boolean> {
        createWatchFile(localPath, noNeedCheck, WatchHelpSendDialListener(callback, Ref.BooleanRef(), it))
    }

    fun delWatchFile(filePath: String?, isBg: Boolean = false, cb: OnFatFileProgressListener?) {
        if (isBg) super.deleteWatchFile(filePath, cb) else {
            val path = DialUtil.dialId2Path(filePath)
            // If the id cannot be resolved to a path, the listener gets onStop(4) and the SDK is
            // not called.
            if (path.isNullOrEmpty()) cb?.onStop(4)
            else super.deleteWatchFile(path, cb)
        }
    }

    fun getCurrentWatchInfo2(callback: OnWatchOpCallback<String>) {
        super.getCurrentWatchInfo(WatchHelpCurrentWatchInfoCallback(callback))
    }

    override fun getWatchMessage(dialId: String?, callback: OnWatchOpCallback<String?>?) {
        super.getWatchMessage(dialId, callback)
    }

    fun setCurrentWatchInfo1(dialId: String?, callback: OnWatchOpCallback<Boolean>) {
        val path = DialUtil.dialId2Path(dialId)
        // If no path can be resolved, the callback fails with code 4 at once, without calling the
        // SDK.
        if (path.isNullOrEmpty()) callback.onFailed(BaseError(4, "Could not find the file"))
        else super.setCurrentWatchInfo(path, SetCurrentWatchInfoCallback(callback))
    }

    override fun getCustomWatchBgInfo(dialId: String?, callback: OnWatchOpCallback<String>?) {
        val path = DialUtil.dialId2Path(dialId)
        if (path.isNullOrEmpty()) callback?.onFailed(BaseError(4, "Could not find the file"))
        else super.getCustomWatchBgInfo(path, callback)
    }

    override fun enableCustomWatchBg(dialId: String?, callback: OnWatchOpCallback<FatFile>) {
        // A null id is replaced by the literal "/null" before it is passed on.
        super.enableCustomWatchBg(dialId ?: "/null", callback)
    }

    private var sendBgJob: Job? = null

    fun setCurrentWatchBg(localBgPath: String?, isBg: Boolean = true, lis: OnFatFileProgressListener): Job {
        // onStart is called at once, before the job starts, so the listener hears of the start
        // even if the job fails right away.
        sendBgJob?.cancel()
        lis.onStart(localBgPath)
        sendBgJob = aLifeScope.launch({ setCurrentWatchBg(localBgPath, lis, isBg) }, SetCurrentWatchBgErrorHandler(lis))
        return sendBgJob!!
    }

    /**
     * A false result from enableCurrentWatch becomes code 28; true ends with onStop(0).
     */
    internal suspend fun doSendBg(localPath: String?, lis: OnFatFileProgressListener) {
        val end = enableCurrentWatch(localPath)
        if (end) lis.onStop(0)
        else throwDialThrowable(28, "RES_ERR_END")
    }

    internal suspend fun doCompressImg(inPath: String?, outPath: String?) = suspendCancellableCoroutine<String> { cont ->
        val convert = BmpConvert()
        // Cancelling the coroutine also cancels the running conversion.
        cont.invokeOnCancellation { convert.cancel() }
        convert.bitmapConvert(2, inPath, outPath, WatchHelpCompressConvertListener(Ref.BooleanRef(), convert, cont))
    }

    /**
     * If no background path is given, a false result can mean either that there is no current dial
     * or that the delete failed.
     */
    private suspend fun enableCurrentWatch(bgPath: String?): Boolean {
        // 有背景图时直接启用，否则删除当前表盘的自定义背景
        if (!bgPath.isNullOrEmpty()) return suspendCancellableCoroutine {
            enableCustomWatchBg(FatUtil.getFatFilePath(bgPath), WatchHelpEnableWatchCallback(Ref.BooleanRef(), it))
        }
        val id = getCurrentWatch()
        if (id.isNullOrEmpty()) return false
        val bgInfo = getWatchBgInfo(id)
        // A blank background path means there is nothing to remove, and that counts as success.
        if (!bgInfo.isBlank()) return deleteWatchFile(bgInfo, true)
        return true
    }

    private suspend fun getWatchBgInfo(dialId: String?) = suspendCancellableCoroutine<String> {
        // A null or empty id resumes with an empty string without calling the SDK.
        if (dialId.isNullOrEmpty()) it.resume("") else getCustomWatchBgInfo(dialId, WatchHelpWatchBgInfoCallback(Ref.BooleanRef(), it))
    }

    fun pushMessageInfo(pkgName: String, title: String, content: String) {
        val ext = if (isConnect()) {
            // The app name is cut to 31 bytes and the title to 36 bytes; the content is sent
            // unchanged.
            pushMessageInfo(NotificationMsg().setAppName(pkgName.subStringByByte(maxByte = 31)).setFlag(NotificationHelper.getNotificationFlag(pkgName))
                .setContent(content).setTitle(title.subStringByByte(maxByte = 36)).setTime(System.currentTimeMillis()).setOp(0), WatchHelpPushMessageCallback())
            Success(Unit)
        } else OtherWise
        when (ext) {
            is Success<*> -> ext.data
            // When not connected, the message is dropped and only a log line is written.
            OtherWise -> alogB("JILI SDK还没连接")
        }
    }

    /**
     手表通讯录
     */
    fun toDeviceContacts(contactInfos: List<ContactInfo>?): MutableList<DeviceContacts> {
        val result = mutableListOf<DeviceContacts>()
        contactInfos?.forEach {
            // The index comes from indexOf, so an item equal to an earlier one gets the earlier
            // index; indices are narrowed to Short.
            result.add(DeviceContacts(contactInfos.indexOf(it).toShort(), it.name, it.number))
        }
        return result
    }


    suspend fun sendContact(context: Context?, contactInfos: List<DeviceContacts>) = suspendCancellableCoroutine<Boolean> {
        // The task gets the companion's instance field rather than this, and the coroutine resumes
        // from the task listener.
        UpdateContactsTask(instance, context, contactInfos).apply {
            setListener(WatchHelpSendContactListener(Ref.BooleanRef(), it))
        }.start()
    }

}
