package com.drateria.kds.model

/**
 * Only deviceType, deviceId and version are required; every other field defaults to null when
 * omitted.
 */
data class DeviceInfo(
    val deviceType: String,
    val deviceId: String,
    val deviceName: String? = null,           // 设备名称
    val deviceMode: String? = null,         // 设备型号
    val serialNo: String? = null,           // 设备序列号
    val version: String,                // 版本号
    val macAddress: String? = null,                // 有线 MAC（可无）
    val wifiMacAddress: String? = null,             // WiFi MAC（可无）
    val ip: String? = null,                   // 网络 IP
    val deviceFromType: Long? = null        // 设备来源类型
)
