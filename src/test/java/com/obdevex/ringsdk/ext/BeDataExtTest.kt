/*
 * Feeds hand-built ring replies to the watchAboutBean and watchConfigBean extensions and checks
 * what they parse and publish. The about reply is stored in DeviceManager, and the config reply
 * goes to callbacks registered on ServiceSdkCommandV2.
 */
package com.obdevex.ringsdk.ext

import android.os.Looper
import com.obdevex.ringsdk.ServiceSdkCommandV2
import com.obdevex.ringsdk.be.DeviceConfig
import com.obdevex.ringsdk.be.DeviceManager
import com.obdevex.ringsdk.bean.FirmwareParams
import com.obdevex.ringsdk.callback.DeviceConfigCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BeDataExtTest {
    /**
     * Each reply starts with 0x78 0x78 and a type byte, followed by the body.
     */
    private fun reply(type: Int, vararg body: Byte) = byteArrayOf(0x78, 0x78, type.toByte()) + body

    @Test
    fun aboutReplyFillsTheFirmwareParamsAndNeedsFiveTexts() {
        // 15 bytes come before the semicolon-separated text fields.
        val about = reply(3, *ByteArray(15) { 1 }) +
            "cn;RTL8762;1.2@240X280;1.0.3;2.0;R01;res7;a_b_c;ui;cust;bat;SN1;1;2;AABBCCDDEEFF".toByteArray()
        // The parsed bean is also stored as DeviceManager.watchAbout, as the very same object.
        val bean = about.watchAboutBean()!!
        assertSame(bean, DeviceManager.watchAbout)
        // The 12 hex digits of the last field become a colon-separated MAC.
        assertEquals("AA:BB:CC:DD:EE:FF", bean.beMac)
        assertEquals("180X180", bean.dialThumb)
        // getFirmwareParams reads from the stored bean, so it reflects the reply just parsed.
        assertEquals(
            FirmwareParams("RTL8762", "cust", "R01", "1.0.3", "res7", "bat", "SN1", "a_b_c"),
            DeviceManager.getFirmwareParams()
        )
        // A reply with too few text fields yields null.
        assertNull((reply(3, *ByteArray(15)) + "cn;RTL".toByteArray()).watchAboutBean())
    }

    @Test
    fun configReplyIsPublishedWithItsOptionalBytes() {
        var received: DeviceConfig? = null
        ServiceSdkCommandV2.addDeviceConfigCallback(object : DeviceConfigCallback {
            override fun deviceConfig(bean: DeviceConfig) {
                received = bean
            }
        })
        // 27 switches, dial type, an OTA type out of range, HR support, touch, then 10 monitors, SOS,
        // two skipped bytes, wake by gesture and the SOS trigger
        val config = reply(4, *ByteArray(27) { 1 }, 2, 9, 1, 1, 1, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 0, 1, 2)
        val bean = config.watchConfigBean()
        // The config callback runs on the main looper, so the looper is idled before received is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        // The out-of-range OTA byte 9 comes back as 3.
        assertEquals(3.toByte(), bean.otaType)
        assertEquals(
            DeviceConfig(1, 1, 1, 0, 0, 0, 0, 0, 0, true, 1, supportWakeupByGesture = 1, supportSos = 1, sosTriggerMode = 2),
            received
        )
        // ServiceSdkCommandV2 keeps the callback after this test ends, so it is cleared here.
        ServiceSdkCommandV2.clearDeviceConfigCallback()
    }
}
