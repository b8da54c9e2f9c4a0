package com.galdero.multifix.ui.fix.connection.defaultserial

import com.lelibrary.androidlelibrary.ble.SmartDevice
import com.lelibrary.androidlelibrary.config.Commands

/**
 * What a DefaultSerialCorrection reports: progress messages, the success of the whole correction,
 * or its failure with the step it failed in and, for a refused command, the command and the
 * hex of what was sent and received.
 */
interface DefaultSerialNumberCallback {

    fun onMessageUpdate(device: SmartDevice?, message: String)

    fun onCommandSuccess(device: SmartDevice?, message: String)

    fun onCommandFailure(
        device: SmartDevice?,
        message: String,
        from: String,
        isAllGroupPasswordBlank: Boolean = false,
        command: Commands? = null,
        inputHex: String = "",
        outputHex: String = ""
    )
}
