package com.galdero.multifix.data.remote.model

/**
 * A device as the server knows it: its MAC and serial, and its default and group passwords.
 */
data class Device(
    val smartDeviceMacAddress: String = "",
    val smartDeviceSerialNumber: String = "",
    val defaultPassword: String = "",
    val passwordGroup1: String = "",
    val passwordGroup2: String = "",
    val passwordGroup3: String = "",
    val passwordGroup4: String = "",
    val passwordGroup5: String = ""
)
