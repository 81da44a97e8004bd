/*
 * Reads and writes the watch's sedentary, medication, drink-water and alarm reminders, and sends
 * incoming-call notices, all through the connection held by aizoBtCommend. Each method first
 * checks that the link is up and that the matching watchConfig capability is on; if not, it
 * returns null, an empty list or false, or sends nothing. Setters gather byte arrays in a list,
 * join them with appendToBytes, send them with requestHex and count byte 8 of the reply being 0x01
 * as success. The add methods read the device's current list first to choose a free id, so they
 * cost two round trips.
 */
package com.obdevex.aizo.help

import com.obdevex.aizo.commend.AizoBtCommend
import com.obdevex.aizo.commend.AizoComHelp
import com.obdevex.aizo.ext.alarmClock
import com.obdevex.aizo.ext.appendToBytes
import com.obdevex.aizo.ext.drinkWater
import com.obdevex.aizo.ext.medicationRemind
import com.obdevex.aizo.ext.sitRemind
import com.obdevex.aizo.ext.toByteBig
import com.obdevex.aizo.ext.toBytesLength
import com.obdevex.aizo.ext.unicodeEncode
import com.obdevex.aizo.sdk.bean.AlarmClock
import com.obdevex.aizo.sdk.bean.DrinkRemind
import com.obdevex.aizo.sdk.bean.MedicationRemind
import com.obdevex.aizo.sdk.bean.SitRemind
import com.obdevex.aizo.util.AizoComUtil

class RemindBeHelp(val aizoBtCommend: AizoBtCommend) : BaseBeHelp(aizoBtCommend) {

    fun getSitRemind(): SitRemind? {
        if (!aizoBtCommend.isConnect || !aizoBtCommend.watchConfig.sedentary) {
            return null
        }
        // The sitRemind extension parses the raw reply using the device mac and may return null.
        return aizoBtCommend.requestHex(
            AizoComHelp.getCommod(0x10.toByte(), 0x16.toByte()),
            byteArrayOf(0x20.toByte(), 0x26.toByte())
        ).sitRemind(aizoBtCommend.mac)
    }

    fun setSitRemind(sitRemind: SitRemind): Boolean {
        if (!aizoBtCommend.isConnect || !aizoBtCommend.watchConfig.sedentary) {
            return false
        }
        val list = mutableListOf<ByteArray>()
        list.add(ByteArray(0))
        // Times are minutes since midnight, split into hour and minute, so a startTime of 570 is
        // sent as 9 then 30.
        list.add((sitRemind.startTime / 60).toByteBig())
        list.add((sitRemind.startTime % 60).toByteBig())
        list.add((sitRemind.endTime / 60).toByteBig())
        list.add((sitRemind.endTime % 60).toByteBig())
        // The not-disturb flag comes before the open flag, each as 1 or 0.
        list.add(byteArrayOf(if (sitRemind.isNotDisturb) 1 else 0, if (sitRemind.isOpen) 1 else 0))
        val requestHex = aizoBtCommend.requestHex(
            list.appendToBytes(),
            ByteArray(0)
        ) ?: return false
        // Byte 8 is read next, so a reply of 8 bytes or fewer counts as failure rather than
        // raising an out-of-range error.
        if (requestHex.size <= 8) {
            return false
        }
        return requestHex[8] == 0x01.toByte()
    }

    fun getMedicationRemind(): MutableList<MedicationRemind> {
        if (!aizoBtCommend.isConnect || !aizoBtCommend.watchConfig.medicine) {
            return mutableListOf()
        }
        val requestHex = aizoBtCommend.requestHex(
            AizoComHelp.getCommod(0x10.toByte(), 0x12.toByte()),
            ByteArray(0)
        )
        // A null parse result becomes an empty list, so callers get a list in every case.
        return requestHex.medicationRemind(aizoBtCommend.mac) ?: mutableListOf()
    }

    fun add(medicationRemind: MedicationRemind): Boolean {
        if (aizoBtCommend.isConnect && aizoBtCommend.watchConfig.medicine) {
            // Status 1 marks the record as new, just as update uses 3 and delete uses 2.
            medicationRemind.status = 0x01
            val medicationRemindList: MutableList<MedicationRemind> = getMedicationRemind()
            // Lowest id not yet in use, starting at 1
            val remindId: Int = if (medicationRemindList.isEmpty()) {
                1
            } else {
                if (medicationRemindList.size > 1) {
                    // The list fetched from the device is sorted in place; the gap search below
                    // depends on ascending ids.
                    medicationRemindList.sortBy { it.remianId }
                }
                var id = 1
                for (remind in medicationRemindList) {
                    if (remind.remianId != id) {
                        break
                    }
                    id++
                }
                id
            }
            medicationRemind.remianId = remindId
            return sendMedicationRemind(medicationRemind)
        }

        return false
    }

    fun update(medicationRemind: MedicationRemind): Boolean {
        if (aizoBtCommend.isConnect && aizoBtCommend.watchConfig.medicine) {
            // The record keeps its remianId, so update and delete only work on an entry that the
            // device already has under that id.
            medicationRemind.status = 0x03
            return sendMedicationRemind(medicationRemind)
        }
        return false
    }

    fun delete(medicationRemind: MedicationRemind): Boolean {
        if (aizoBtCommend.isConnect && aizoBtCommend.watchConfig.medicine) {
            medicationRemind.status = 0x02
            return sendMedicationRemind(medicationRemind)
        }
        return false
    }

    private fun sendMedicationRemind(
        medRem: MedicationRemind
    ): Boolean {
        if (!aizoBtCommend.isConnect || !aizoBtCommend.watchConfig.medicine) {
            return false
        }
        val list = mutableListOf<ByteArray>()
        list.add(ByteArray(0))
        // The id is written as a single byte.
        list.add(medRem.remianId.toByteBig(1))
        val empty = byteArrayOf(0xFF.toByte(), 0xFF.toByte())
        val times = medRem.remindTime
        // Exactly five time slots are sent. For times of 480 and 1200 the slots hold 8,0 and 20,0
        // and then three 0xFF 0xFF pairs. Slots also fall back to 0xFF 0xFF when remindTime is
        // null or empty, and times past the fifth are dropped.
        for (i in 0 until 5) {
            if (times.isNullOrEmpty() || times.size <= i) {
                list.add(empty)
            } else {
                list.add((times[i] / 60).toByteBig())
                list.add((times[i] % 60).toByteBig())
            }
        }
        // A cycle of 0 is sent as 128, and any other value is sent as its low byte.
        list.add(byteArrayOf(((if (medRem.cycle == 0) 128 else medRem.cycle)).toByte()))
        // The name is unicode-encoded and then fitted to a 32-byte field by toBytesLength.
        list.add(medRem.medicationName.unicodeEncode().toBytesLength(32))
        list.add(byteArrayOf(medRem.status.toByte()))
        val requestHex =
            aizoBtCommend.requestHex(list.appendToBytes(), ByteArray(0)) ?: return false
        if (requestHex.size <= 8) {
            return false
        }
        return requestHex[8] == 0x01.toByte()
    }

    fun getDrinkRemind(): DrinkRemind? {
        if (!aizoBtCommend.isConnect || !aizoBtCommend.watchConfig.drinkWater) {
            return null
        }
        // Unlike getSitRemind, this request passes an empty array as the second argument.
        return aizoBtCommend.requestHex(
            AizoComHelp.getCommod(0x10.toByte(), 0x14.toByte()),
            ByteArray(0)
        ).drinkWater(aizoBtCommend.mac)
    }

    fun setDrinkRemind(drinkRemind: DrinkRemind): Boolean {
        if (!aizoBtCommend.isConnect || !aizoBtCommend.watchConfig.drinkWater) {
            return false
        }
        // The payload layout matches setSitRemind: start hour and minute, end hour and minute,
        // then the not-disturb and open flags.
        val list = mutableListOf<ByteArray>()
        list.add(ByteArray(0))
        list.add((drinkRemind.startTime / 60).toByteBig())
        list.add((drinkRemind.startTime % 60).toByteBig())
        list.add((drinkRemind.endTime / 60).toByteBig())
        list.add((drinkRemind.endTime % 60).toByteBig())
        list.add(byteArrayOf(if (drinkRemind.isNotDisturb) 1 else 0, if (drinkRemind.isOpen) 1 else 0))
        val requestHex = aizoBtCommend.requestHex(
            list.appendToBytes(),
            ByteArray(0)
        ) ?: return false
        if (requestHex.size <= 8) {
            return false
        }
        return requestHex[8] == 0x01.toByte()
    }

    /**
     * Ringing, off-hook and hang-up map to call types 1, 2 and 3.
     */
    fun callRinging(name: String, phonenumber: String) {
        sendCallNitifi(1, name, phonenumber)
    }

    fun callOffhook(name: String, phonenumber: String) {
        sendCallNitifi(2, name, phonenumber)
    }

    fun callHangUp(name: String, phonenumber: String) {
        sendCallNitifi(3, name, phonenumber)
    }

    /**
     * Nothing is returned, so the caller cannot tell whether the notice was sent, skipped because
     * the link was down or incomingCall was off, or rejected.
     */
    private fun sendCallNitifi(callType: Int, name: String, number: String) {
        if (aizoBtCommend.isConnect && aizoBtCommend.watchConfig.incomingCall) {
            val list = mutableListOf<ByteArray>()
            list.add(ByteArray(0))
            list.add(callType.toByteBig())
            // The number is fitted to 20 bytes without unicodeEncode, while the name gets unicode
            // encoding and a 32-byte field.
            list.add(number.toBytesLength(20))
            list.add(name.unicodeEncode().toBytesLength(32))
            // This uses the one-argument requestHex overload, and its reply is ignored.
            aizoBtCommend.requestHex(list.appendToBytes())
        }
    }

    fun getAlarmClock(): MutableList<AlarmClock> {
        if (!aizoBtCommend.isConnect || !aizoBtCommend.watchConfig.alarm) {
            return mutableListOf()
        }
        val requestHex = aizoBtCommend.requestHex(
            AizoComHelp.getCommod(0x34.toByte(), 0x35.toByte()),
            byteArrayOf(0x34.toByte(), 0x36.toByte())
        )
        return requestHex.alarmClock(aizoBtCommend.mac) ?: mutableListOf()
    }

    fun add(alarmClock: AlarmClock): Boolean {
        if (aizoBtCommend.isConnect && aizoBtCommend.watchConfig.alarm) {
            val alarmList = getAlarmClock()
            // Lowest id not yet in use, starting at 1
            val alarmId = if (alarmList.isEmpty()) {
                1
            } else {
                if (alarmList.size > 1) {
                    alarmList.sortBy { it.alarmId }
                }
                var id = 1
                for (alarm in alarmList) {
                    if (alarm.alarmId != id) {
                        break
                    }
                    id++
                }
                id
            }
            alarmClock.status = 1
            alarmClock.alarmId = alarmId
            return sendAlarmClock(alarmClock)
        }
        return false
    }

    fun update(alarmClock: AlarmClock): Boolean {
        if (aizoBtCommend.isConnect && aizoBtCommend.watchConfig.alarm) {
            alarmClock.status = 3
            return sendAlarmClock(alarmClock)
        }
        return false
    }

    fun delete(alarmClock: AlarmClock): Boolean {
        if (aizoBtCommend.isConnect && aizoBtCommend.watchConfig.alarm) {
            alarmClock.status = 2
            return sendAlarmClock(alarmClock)
        }
        return false
    }

    private fun sendAlarmClock(alarmClock: AlarmClock): Boolean {
        if (!aizoBtCommend.isConnect || !aizoBtCommend.watchConfig.alarm) {
            return false
        }
        val list = mutableListOf<ByteArray>()
        // Unlike the other setters, this payload starts with the two bytes 0x34 0x34 and the bytes
        // from AizoComUtil.getTimeByte(), ahead of the alarm record.
        list.add(byteArrayOf(0x34.toByte(), 0x34.toByte()))
        list.add(AizoComUtil.getTimeByte())
        val time = alarmClock.time
        // For a time of 450 the hour is 7 and the minute 30, each sent as a single byte.
        val hour = time / 60
        val minute = time % 60
        // As with medication, a cycle of 0 is sent as 128.
        val cycle = if (alarmClock.cycle == 0) 128 else alarmClock.cycle
        // The six record bytes are alarm id, a fixed 0x01, cycle, hour, minute, and the open flag
        // as 1 or 0.
        list.add(
            byteArrayOf(
                alarmClock.alarmId.toByte(),
                0x01,
                cycle.toByte(),
                hour.toByte(),
                minute.toByte(),
                if (alarmClock.isOpen) 1 else 0
            )
        )
        list.add(alarmClock.name.unicodeEncode().toBytesLength(32))
        list.add(byteArrayOf(alarmClock.status.toByte()))
        // The second argument here is 0x74 0x74, where the other setters pass an empty array;
        // success is still read from byte 8 of the reply.
        val requestHex = aizoBtCommend.requestHex(
            list.appendToBytes(),
            byteArrayOf(0x74.toByte(), 0x74.toByte())
        ) ?: return false
        if (requestHex.size <= 8) {
            return false
        }
        return requestHex[8] == 0x01.toByte()
    }
}
