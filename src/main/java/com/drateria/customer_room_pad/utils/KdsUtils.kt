/*
 * Collects hardware identifiers for the device report: a serial number with a fallback chain, and
 * the Ethernet and Wi-Fi MAC addresses. The serial is stored through SPStaticUtils. Later calls
 * return the stored value unless it equals Build.UNKNOWN or contains five consecutive digits.
 */
package com.drateria.customer_room_pad.utils

import android.os.Build
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ShellUtils
import com.blankj.utilcode.util.ThrowableUtils
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader
import java.net.NetworkInterface
import java.util.Collections
import java.util.UUID
import java.util.regex.Pattern

object KdsUtils {
    private const val DEVICE_SERIAL_NUMBER = "device_serial_number"

    /**
     * 是否包含连号数字(12345) (23456) (34567) (45678) (56789) （也可自行添加，匹配的正则：\d*\d{5}\d*）
     */
    private const val INVALID_SERIAL_NUMBER_REG = "(12345)|(23456)|(34567)|(45678)|(56789)"

    /**
     * 获取设备序列号 先读取缓存，再通过 Build 方式获取，获取不到再从eth0中获取，最后生成uuid。
     */
    fun getDeviceSerialNumber(): String {
        var serial = SPStaticUtils.getString(DEVICE_SERIAL_NUMBER)
        if (!TextUtils.isEmpty(serial)) {
            // serial是连号，重新获取。
            if (!TextUtils.equals(serial, Build.UNKNOWN) && !isConsecutiveNumbers(serial)) {
                return serial
            }
        }

        // Build.getSerial throws without the phone-state permission; any exception is logged and
        // serial keeps its cached value for the checks below.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                serial = Build.getSerial()
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                serial = Build.SERIAL
            } else {
                // Older versions read the ro.serialno property by reflection on the hidden
                // SystemProperties class.
                val c = Class.forName("android.os.SystemProperties")
                val get = c.getMethod("get", String::class.java)
                serial =
                    get.invoke(c, "ro.serialno") as String
            }
        } catch (e: Exception) {
            LogUtils.e("设备序列号获取失败", ThrowableUtils.getFullStackTrace(e))
        }
        // serial是连号，或者空字符串，再次获取。
        if (isConsecutiveNumbers(serial)) {
            serial = null
        }
        if (TextUtils.isEmpty(serial) || TextUtils.equals(
                serial,
                Build.UNKNOWN
            )
        ) {
            // The eth0 address comes from the shell; a missing file gives an empty result, which
            // leads to the UUID step.
            serial = getEth0Mac()
        }
        // mac地址 也 获取失败，生成uuid。
        if (TextUtils.isEmpty(serial)) {
            serial = UUID.randomUUID().toString()
        }
        // The winning value is stored, so a generated UUID stays the same on later calls.
        SPStaticUtils.put(DEVICE_SERIAL_NUMBER, serial)

        return serial
    }

    /**
     * Any match anywhere rejects the string; "A1234567" contains "12345" and is treated as
     * invalid.
     */
    private fun isConsecutiveNumbers(str: String): Boolean {
        val p = Pattern.compile(INVALID_SERIAL_NUMBER_REG)
        return p.matcher(str).find()
    }

    /**
     * Runs cat without root and returns its standard output, which is empty when the command
     * fails.
     */
    fun getEth0Mac(): String? {
        val result =
            ShellUtils.execCmd("cat /sys/class/net/eth0/address", false)
        return if (result != null) {
            result.successMsg
        } else {
            null
        }
    }

    /**
     * 获取mac地址
     */
     fun getMacAddress():String {
        try {
            val fis = FileInputStream("/sys/class/net/eth0/address")
            val isr = InputStreamReader(fis)
            val bis = BufferedReader(isr)
            // use closes the whole reader chain; any error, including a missing file, returns an
            // empty string.
            return bis.use { it.readLine() }
        } catch (e: Exception) {
            return ""
        }

    }

    /**
     * 获取wifi mac地址
     */
    fun getWifiMacAddress(): String? {
        try {
            val all: List<NetworkInterface> =
                Collections.list(NetworkInterface.getNetworkInterfaces())
            for (nif in all) {
                if (!nif.getName().equals("wlan0", ignoreCase = true)) continue

                // Only wlan0 is considered; no hardware address gives null, while no wlan0 or an
                // exception gives an empty string.
                val macBytes = nif.hardwareAddress ?: return null
                val mac = StringBuilder()
                for (b in macBytes) {
                    mac.append(String.format("%02X:", b))
                }
                if (mac.length > 0) {
                    // Each byte becomes two upper-case hex digits and a colon, so bytes 0x0A, 0x1B
                    // give "0A:1B:" before the trailing colon is removed.
                    mac.deleteCharAt(mac.length - 1)
                }
                return mac.toString()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return ""
    }

}
