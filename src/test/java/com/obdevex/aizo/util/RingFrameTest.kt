/*
 * Runs one request and its reply over Android's Bluetooth LE APIs against the ring installed by
 * RingStandIn. The test scans for the ring's service UUID, connects, discovers services and
 * enables notifications on the first notifying characteristic, with a latch released once the
 * descriptor write completes. It then writes CoPackage's frame for AizoComHelp.getWatchInfo(3) to
 * a writable characteristic of the same service and collects notification chunks in a queue. The
 * first chunk's header gives the reply's length; BlePkgByte joins chunks until that length is
 * reached and checks the CRC on close.
 */
package com.obdevex.aizo.util

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.ParcelUuid
import com.obdevex.aizo.bean.BlePkgByte
import com.obdevex.aizo.commend.AizoComHelp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubring.RingStandIn
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** CoPackage's frame goes to the ring over GATT; the ring's answer, cut to the MTU, comes back whole through BlePkgByte. */
@RunWith(RobolectricTestRunner::class)
class RingFrameTest {
    @Test
    fun coPackageFrameIsAnsweredWithChunksBlePkgByteJoinsAndChecks() {
        val context = RuntimeEnvironment.getApplication()
        val ring = RingStandIn.install(context)
        try {
            val found = mutableListOf<ScanResult>()
            val filter = ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString("0000df31-0000-1000-8000-00805f9b34fb")).build()
            // found is read right after startScan, so the scan result must already be delivered by
            // the time the call returns.
            context.getSystemService(BluetoothManager::class.java).adapter.bluetoothLeScanner.startScan(listOf(filter),
                ScanSettings.Builder().build(), object : ScanCallback() {
                    override fun onScanResult(type: Int, result: ScanResult) { found += result }
                })
            val ready = CountDownLatch(1)
            val chunks = LinkedBlockingQueue<ByteArray>()
            val gatt = found.single().device.connectGatt(context, false, object : BluetoothGattCallback() {
                override fun onConnectionStateChange(g: BluetoothGatt, status: Int, state: Int) {
                    // Service discovery starts only once the link reports connected.
                    if (state == BluetoothProfile.STATE_CONNECTED) g.discoverServices()
                }
                override fun onServicesDiscovered(g: BluetoothGatt, status: Int) {
                    val notify = g.services.flatMap { it.characteristics }.first { it.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0 }
                    g.setCharacteristicNotification(notify, true)
                    // Writing ENABLE_NOTIFICATION_VALUE to the characteristic's single descriptor
                    // turns on notifications from the ring; its completion releases the latch.
                    g.writeDescriptor(notify.descriptors.single().apply { value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE })
                }
                override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) = ready.countDown()
                // Each notification is queued so the test thread can wait for it with a timeout.
                override fun onCharacteristicChanged(g: BluetoothGatt, c: BluetoothGattCharacteristic, value: ByteArray) { chunks.put(value) }
            })
            assertTrue(ready.await(2, TimeUnit.SECONDS))
            // The write characteristic is taken from the service that holds the notifying one.
            val write = gatt.services.first { s -> s.characteristics.any { it.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0 } }
                .characteristics.first { it.properties and BluetoothGattCharacteristic.PROPERTY_WRITE != 0 }
            write.value = CoPackage.getPkgHex(AizoComHelp.getWatchInfo(3))
            gatt.writeCharacteristic(write)

            val first = chunks.poll(2, TimeUnit.SECONDS)!!
            // Expected length from the first two bytes, big-endian: 0x01 0x2C would give 300.
            val pkg = BlePkgByte(0, 2, 0, 3, (first[0].toInt() and 0xFF shl 8) or (first[1].toInt() and 0xFF)).apply { type = 1 }
            // Only the first chunk carries the 6-byte header.
            pkg.add(first.copyOfRange(6, first.size))
            // Later chunks are added whole; a missing chunk makes poll return null and fails the
            // test.
            while (!pkg.isOver()) pkg.add(chunks.poll(2, TimeUnit.SECONDS)!!)
            // More than one stored chunk shows that the reply was split.
            assertTrue(pkg.byteMap.size > 1)
            assertEquals(0, pkg.close())
            // The payload starts with 0x78 0x78 and type 3, the same shape BeDataExtTest's reply
            // builds for an about reply.
            assertEquals("787803", pkg.bytes!!.copyOfRange(0, 3).joinToString("") { "%02X".format(it) })
        } finally {
            ring.uninstall()
        }
    }
}
