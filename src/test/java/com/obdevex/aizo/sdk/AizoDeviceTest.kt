/*
 * Connects an AizoDevice to the watch installed by RingStandIn.installWatch before each test, then
 * disconnects it and uninstalls the watch afterwards. waitFor, op and stopCode turn WatchManager's
 * callback APIs into blocking calls that idle the main looper while they wait. The tests send a
 * dial and a background, list and read the current dial, and check the bytes the watch collected
 * on its file channel. They also send a contact and a notification through AizoDevice and check
 * how AizoComHelp splits contacts into packages.
 */
package com.obdevex.aizo.sdk

import android.content.ContentProvider
import android.graphics.Bitmap
import android.os.Looper
import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback
import com.jieli.jl_rcsp.model.base.BaseError
import com.obdevex.aizo.ble.base.BleProvider
import com.obdevex.aizo.commend.AizoComHelp
import com.obdevex.aizo.sdk.bean.ContactInfo
import com.obdevex.aizo.sdk.callback.AizoDeviceConnectCallback
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubring.RingStandIn

/** The watch SDK on the project's transport to the watch stand-in, its files, contacts and notifications over JieLi. */
@RunWith(RobolectricTestRunner::class)
class AizoDeviceTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var watch: RingStandIn
    private lateinit var device: AizoDevice
    /**
     * Re-read on each access, so it refers to whatever WatchManager.getInstance returns at that
     * moment.
     */
    private val manager get() = WatchManager.getInstance()

    /**
     * Polls every 20 ms for up to 8 s, idling the main looper each time so callbacks posted there
     * run; the final assert fails the test on timeout.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(what())
    }

    /**
     * Both outcomes set done, so a failure returns null at once instead of waiting out the
     * timeout.
     */
    private fun <T> op(call: (OnWatchOpCallback<T>) -> Unit): T? {
        var result: T? = null
        var done = false
        call(object : OnWatchOpCallback<T> {
            override fun onSuccess(t: T) { result = t; done = true }
            override fun onFailed(error: BaseError?) { done = true }
        })
        waitFor { done }
        return result
    }

    /**
     * -1 marks that no onStop has come yet; the returned status is 0 on success, as the tests
     * assert.
     */
    private fun stopCode(call: (OnFatFileProgressListener) -> Unit): Int {
        var code = -1
        call(object : OnFatFileProgressListener {
            override fun onStart(path: String?) {}
            override fun onProgress(progress: Float) {}
            override fun onStop(status: Int) { code = status }
        })
        waitFor { code != -1 }
        return code
    }

    @Before
    fun connect() {
        // The watch is installed before the providers are set up and before connecting.
        watch = RingStandIn.installWatch(app)
        Robolectric.setupContentProvider(BleProvider::class.java)
        @Suppress("UNCHECKED_CAST")
        Robolectric.setupContentProvider(Class.forName("com.obdevex.aizo.base.AizoProvider") as Class<ContentProvider>)
        device = AizoDevice.Build().apply { mac = RingStandIn.MAC; compId = "A1013D00CN1218HE"; workmode = 1 }.build()
        var connected = false
        device.addCallback(object : AizoDeviceConnectCallback {
            override fun connect() { connected = true }
            override fun disconnect() {}
            override fun connectError(throwable: Throwable, state: Int) {}
        })
        device.connect()
        // Waits until both the connect callback and the manager report the link as up.
        waitFor { connected && manager.isConnect() }
    }

    @After
    fun disconnect() {
        device.disconnect()
        watch.uninstall()
    }

    @Test
    fun aDialIsSentListedMadeCurrentAndGetsABackgroundSizedToTheScreen() {
        // 3000 bytes whose values wrap every 256, since toByte keeps only the low byte.
        val dial = File(app.cacheDir, "watch001").apply { writeBytes(ByteArray(3000) { it.toByte() }) }
        assertEquals(0, stopCode { manager.sendWatchToDevice(dial.path, it) })
        // The dial sent as watch001 is listed, and reported current, under the name
        // WATCH001JL000000.
        assertTrue(op<List<String>> { manager.listWatchList(it) }!!.contains("WATCH001JL000000"))
        assertEquals("WATCH001JL000000", op<String> { manager.getCurrentWatchInfo(it) })
        val png = File(app.cacheDir, "bg.png")
        // A 100x100 image; the comment below shows the size the watch stores it at.
        png.outputStream().use { Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertEquals(0, stopCode { manager.setCurrentWatchBg(png.path, it) })
        // The background is then read back by the dial's name.
        assertEquals("/BGP_W001", op<String> { manager.getCustomWatchBgInfo("WATCH001JL000000", it) })
        // the dial, then the background converted at the watch's 240x280 (2 bytes a pixel after a 5-byte header)
        waitFor { watch.fileChannel().size == 3000 + 5 + 240 * 280 * 2 }
    }

    @Test
    fun aContactAndANotificationReachTheWatch() {
        // sendContact returns true once the contact has been sent.
        assertTrue(runBlocking { device.sendContact(app, listOf(ContactInfo("Alice", "5550101"))) })
        runBlocking { device.sendNotification("com.example.chat", "Hi", "See you at six") }
        // The collected bytes are read as UTF-8 and searched for the contact and the notification
        // text.
        waitFor { String(watch.fileChannel(), Charsets.UTF_8).let { "Alice" in it && "5550101" in it && "See you at six" in it } }
    }

    @Test
    fun aDialWithoutAPathStopsOnceWithNoFile() {
        val codes = mutableListOf<Int>()
        // A null path must still end with a stop callback rather than no answer.
        manager.sendWatchToDevice(null, object : OnFatFileProgressListener {
            override fun onStart(path: String?) {}
            override fun onProgress(progress: Float) {}
            override fun onStop(status: Int) { codes += status }
        })
        waitFor { codes.isNotEmpty() }
        // One more idle lets any further onStop run, so the check below sees exactly one status,
        // 4.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(4), codes)
    }

    @Test
    fun contactPackagesStayWithin210BytesWithTheirSeparator() {
        // 5-byte header + 100 + 105 bytes of contacts: the ';' between them would make 211
        val packages = AizoComHelp.getContactByteArrayList(listOf(ContactInfo("A".repeat(40), "5".repeat(59)), ContactInfo("B".repeat(40), "6".repeat(64))))
        // The two contacts land in separate packages, each no larger than 210 bytes.
        assertEquals(2, packages.size)
        assertTrue(packages.all { it.size <= 210 })
    }
}
