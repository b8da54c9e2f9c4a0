/*
 * Drives a connected BLE device through a chain of configuration commands built from the cloud
 * record. The commands write its MAC address, default password, optional group passwords, serial
 * number and clock, and the outcome goes back through DefaultSerialNumberCallback.
 * connectSmartDevice picks the connect password and group-password settings and opens the
 * connection, and onConnect sends SET_DEEP_SLEEP. Most successful replies in onCommandData post
 * nextStep, which advances currentStep and posts executeNextStep to send the next command. All
 * steps run as runnables on one main-looper Handler, and every command arms a 5-second
 * cancelCommand that disconnects if no reply arrives. A failure status calls restartDisconnect,
 * and onDisconnect reports success only if isAllConfigurationDone was set by a successful clock
 * reply.
 */
package com.galdero.multifix.ui.fix.connection.defaultserial

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.bugfender.sdk.MyBugfender
import com.lelibrary.androidlelibrary.ble.SmartDevice
import com.lelibrary.androidlelibrary.ble.SmartDeviceCallback
import com.lelibrary.androidlelibrary.ble.SmartDeviceManager
import com.lelibrary.androidlelibrary.ble.SmartDeviceType
import com.lelibrary.androidlelibrary.ble.SmartDeviceUtils
import com.lelibrary.androidlelibrary.config.Commands
import com.lelibrary.androidlelibrary.config.DefaultPassword
import com.lelibrary.androidlelibrary.config.Utils
import com.lelibrary.androidlelibrary.model.BLETagModel
import com.lelibrary.androidlelibrary.model.CommandDataModel
import com.lelibrary.androidlelibrary.model.PasswordModel
import com.galdero.multifix.data.remote.model.Device
import com.galdero.multifix.utils.Constants
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.ArrayList

/**
 * Receives the connection manager's events as its SmartDeviceCallback and forwards progress text
 * and the final result to the given callback.
 */
class DefaultSerialCorrection(
    val context: Context?,
    val callback: DefaultSerialNumberCallback,
    val device : Device,
) : SmartDeviceCallback {
    private var smartDeviceManager: SmartDeviceManager? = null
    private var smartDevice: SmartDevice? = null
    private var mCurrentCommand: Commands? = null
    /**
     * Assigned only in connectSmartDevice, so that call must happen before any step or
     * onDisconnect reads it, otherwise Kotlin throws on access.
     */
    private lateinit var cloudDeviceDetails: Device
    /**
     * Set to true only in connectSmartDevice when all five cloud group passwords are empty; it
     * makes isMultiPasswordNeedToSet return false, so the group-password steps are skipped.
     */
    private var isAllGroupPasswordAreBlank = false
    private var isAllConfigurationDone = false
    /**
     * 0 until a SET_CHANGE_PASSWORD reply arrives, then 1 for status 1 and 2 for any other status.
     */
    private var passwordToSetStatus: Int = 0
    /**
     * Same scheme as passwordToSetStatus, written by the SET_REAL_TIME_CLOCK reply.
     */
    private var clockSetStatus: Int = 0
    private var handler: Handler? = null
    /**
     * Starts at IDLE; nextStep maps IDLE to SET_MAC_ADDRESS, so the reply to the initial
     * deep-sleep command starts the chain.
     */
    private var currentStep = ProcessStep.IDLE
    /**
     * The order of transitions comes from the when block in nextStep, not from the order of these
     * constants.
     */
    private enum class ProcessStep {
        SET_MAC_ADDRESS,
        SET_PASSWORD,
        ENABLE_MULTI_PASSWORD,
        PASSWORD_ONE,
        PASSWORD_TWO,
        PASSWORD_THREE,
        PASSWORD_FOUR,
        PASSWORD_FIVE,
        SET_SERIAL_NUMBER,
        SET_RTC,
        DISABLE_MULTI_PASSWORD,
        RESTART_DEVICE,
        IDLE
    }
    /**
     * Sends the command for whatever step nextStep has just stored; IDLE sends nothing.
     */
    private val executeNextStep = Runnable {
        when (currentStep) {
            ProcessStep.SET_MAC_ADDRESS -> setMacAddress()
            ProcessStep.SET_PASSWORD -> setPassword()
            ProcessStep.ENABLE_MULTI_PASSWORD -> enableMultiPassword()
            ProcessStep.PASSWORD_ONE -> setPasswordOne()
            ProcessStep.PASSWORD_TWO -> setPasswordTwo()
            ProcessStep.PASSWORD_THREE -> setPasswordThree()
            ProcessStep.PASSWORD_FOUR -> setPasswordFour()
            ProcessStep.PASSWORD_FIVE -> setPasswordFive()
            ProcessStep.SET_SERIAL_NUMBER -> setSerialNumber()
            ProcessStep.SET_RTC -> setRealTime()
            ProcessStep.DISABLE_MULTI_PASSWORD -> disableMultiPassword()
            ProcessStep.RESTART_DEVICE -> restartDevice()
            else -> {}
        }
    }
    /**
     * Armed only when a restart follows the disable step: if no DISABLE_MULTI_PASSWORD reply
     * arrives within 1000 ms, it drops the pending timeout and advances anyway, so the restart is
     * still sent. A reply removes it first, which keeps the step from advancing twice.
     */
    private val disableReplyFallback = Runnable {
        handler?.removeCallbacks(cancelCommand)
        handler?.post(nextStep)
    }
    /**
     * Moves to the next step and then posts it. Example: with isMultiPasswordNeedToSet true, a
     * type that isSollatekDevices rejects, isMultiPasswordEnable false and a type other than
     * SmartTagAON, the path is IDLE, SET_MAC_ADDRESS, SET_PASSWORD, ENABLE_MULTI_PASSWORD,
     * PASSWORD_ONE to PASSWORD_FOUR, SET_SERIAL_NUMBER, SET_RTC, DISABLE_MULTI_PASSWORD, then
     * IDLE.
     */
    private val nextStep = Runnable {
        currentStep = when (currentStep) {
            ProcessStep.SET_MAC_ADDRESS -> ProcessStep.SET_PASSWORD
            // Decided when the SET_PASSWORD reply arrives, so it reads the blank-password flag and
            // the type of the device stored by onConnect.
            ProcessStep.SET_PASSWORD -> if (isMultiPasswordNeedToSet()) ProcessStep.ENABLE_MULTI_PASSWORD else ProcessStep.SET_SERIAL_NUMBER
            ProcessStep.ENABLE_MULTI_PASSWORD -> ProcessStep.PASSWORD_ONE
            ProcessStep.PASSWORD_ONE -> ProcessStep.PASSWORD_TWO
            ProcessStep.PASSWORD_TWO -> ProcessStep.PASSWORD_THREE
            ProcessStep.PASSWORD_THREE -> ProcessStep.PASSWORD_FOUR
            // The fifth group password is written only for types that isSollatekDevices accepts.
            ProcessStep.PASSWORD_FOUR -> if (SmartDeviceType.isSollatekDevices(smartDevice!!.smartDeviceTypeId)) ProcessStep.PASSWORD_FIVE else ProcessStep.SET_SERIAL_NUMBER
            ProcessStep.PASSWORD_FIVE -> ProcessStep.SET_SERIAL_NUMBER
            ProcessStep.SET_SERIAL_NUMBER -> ProcessStep.SET_RTC
            // The disable step runs only when the connected device reports multi-password as not
            // enabled. This holds even if ENABLE_MULTI_PASSWORD was skipped in this run.
            ProcessStep.SET_RTC -> if (!smartDevice!!.isMultiPasswordEnable) ProcessStep.DISABLE_MULTI_PASSWORD else if (isRestartAfterCorrection) ProcessStep.RESTART_DEVICE else ProcessStep.IDLE
            ProcessStep.DISABLE_MULTI_PASSWORD -> if (isRestartAfterCorrection) ProcessStep.RESTART_DEVICE else ProcessStep.IDLE
            ProcessStep.RESTART_DEVICE -> ProcessStep.IDLE
            ProcessStep.IDLE -> ProcessStep.SET_MAC_ADDRESS
        }
        // Reaching IDLE ends the chain: any queued step is dropped and the link is closed through
        // restartDisconnect, leaving onDisconnect to report the result.
        if (currentStep == ProcessStep.IDLE) {
            handler!!.removeCallbacks(executeNextStep)
            restartDisconnect()
        } else {
            handler!!.post(executeNextStep)
        }
    }
    /**
     * Hex of the last full request built in executeCommand; passed to onCommandFailure together
     * with outputDataHex.
     */
    private var inputDataHex = ""
    /**
     * Hex of the raw bytes of the last reply seen in onCommandData.
     */
    private var outputDataHex = ""
    /**
     * Registers this object as the manager's callback with at most 3 attempts; restartDevice
     * lowers this to 0 later.
     */
    private fun initConnectionManager() {
        smartDeviceManager = SmartDeviceManager(context, this, true).apply {
            setMaxAttempts(3)
        }
    }

    /**
     * Disconnects with false and then destroys the manager; the field keeps its reference here,
     * unlike in onDestroy.
     */
    private fun destroyConnectionManager() {
        smartDeviceManager?.apply {
            disconnect(false)
            onDestroy()
        }
    }

    /**
     * Entry point. Each call creates a new Handler and a new manager, so it must run before any
     * step is posted. With a null device, only the handler, the manager and the cloud details are
     * set up, and nothing is connected or reported. Any exception is reported through
     * onCommandFailure and tears the manager down.
     */
    fun connectSmartDevice(
        device: SmartDevice?,
        deviceDetails: Device
    ) {
        try {
            handler = Handler(Looper.getMainLooper())
            initConnectionManager()
            cloudDeviceDetails = deviceDetails
            if (device != null) {
                Log.d(
                    TAG,
                    "connectSmartDevice: Multi Password Enabled => ${device.isMultiPasswordEnable}"
                )
                this.smartDevice = device
                // When all five cloud group passwords are empty, types that isSollatekDevices
                // accepts fail at once with the blank flag and are never connected. Other types
                // continue with the flag set.
                if (cloudDeviceDetails.passwordGroup1.isEmpty() && cloudDeviceDetails.passwordGroup2.isEmpty() && cloudDeviceDetails.passwordGroup3.isEmpty() && cloudDeviceDetails.passwordGroup4.isEmpty() && cloudDeviceDetails.passwordGroup5.isEmpty()) {
                    isAllGroupPasswordAreBlank = true
                    MyBugfender.Log.d(
                        TAG,
                        "All group passwords are blank for smart device " + cloudDeviceDetails.smartDeviceSerialNumber
                    )
                    if (SmartDeviceType.isSollatekDevices(smartDevice!!.smartDeviceTypeId)) {
                        callback.onCommandFailure(
                            smartDevice,
                            "Fail to correct the default serial number " + cloudDeviceDetails.smartDeviceMacAddress + " " + cloudDeviceDetails.smartDeviceSerialNumber,
                            "connectSmartDevice",
                            isAllGroupPasswordAreBlank
                        )
                        return
                    }
                }
                if (smartDevice != null) {
                    val address: String = smartDevice!!.address
                    val serialNo: String = smartDevice!!.serialNumber
                    MyBugfender.Log.d(
                        TAG,
                        "Mac $address Serial $serialNo Type ${smartDevice!!.smartDeviceTypeId}"
                    )
                    // Every type except SollatekFFX, SollatekFFXY, SollatekFDE and SollatekFFM2BB
                    // connects with a library default password, which is chosen by
                    // isSollatekDevices. Those four instead get the cloud group passwords through
                    // a PasswordModel and connect with the cloud defaultPassword.
                    if (smartDevice!!.smartDeviceTypeId != SmartDeviceType.SollatekFFX.smartDeviceTypeId && smartDevice!!.smartDeviceTypeId != SmartDeviceType.SollatekFFXY.smartDeviceTypeId && smartDevice!!.smartDeviceTypeId != SmartDeviceType.SollatekFDE.smartDeviceTypeId && smartDevice!!.smartDeviceTypeId != SmartDeviceType.SollatekFFM2BB.smartDeviceTypeId) {
                        if (SmartDeviceType.isSollatekDevices(smartDevice!!.smartDeviceTypeId)) {
                            smartDevice?.password = DefaultPassword.SOLLATEK_DEFAULT.password
                        } else {
                            smartDevice?.password = DefaultPassword.PWD_DEFAULT.password
                        }
                    } else {
                        val passwordModel = PasswordModel()
                        passwordModel.passwordGroupOne = deviceDetails.passwordGroup1
                        passwordModel.passwordGroupTwo = deviceDetails.passwordGroup2
                        passwordModel.passwordGroupThree = deviceDetails.passwordGroup3
                        passwordModel.passwordGroupFour = deviceDetails.passwordGroup4
                        passwordModel.passwordGroupFive = deviceDetails.passwordGroup5
                        smartDeviceManager?.setPasswordModel(passwordModel)
                        smartDevice?.password = deviceDetails.defaultPassword
                    }
                    if (smartDeviceManager != null) {
                        // Camera-vision types require all group passwords with group four turned
                        // off; every other type gets the reverse pair of settings.
                        if (SmartDeviceType.isSmartCameraVision(device.smartDeviceTypeId)) {
                            smartDeviceManager?.setAllGroupPasswordNecessary(true)
                            smartDeviceManager?.setGroupFourPasswordEnabled(false)
                        } else {
                            smartDeviceManager?.setGroupFourPasswordEnabled(true)
                            smartDeviceManager?.setAllGroupPasswordNecessary(false)
                        }
                        val s =
                            Constants.language["ConnectingTo", "Connecting To"]
                        sendUpdate("$s ${smartDevice!!.address}")
                        // The result of connecting comes back through the callback methods below,
                        // starting with onConnect.
                        smartDeviceManager?.connect(smartDevice)
                    }
                }
            }
        } catch (ex: java.lang.Exception) {
            MyBugfender.Log.e(TAG, "Failed on Connection Smart device => ", ex)
            callback.onCommandFailure(
                device,
                "Failed on Connection Smart device",
                "try/catch device null"
            )
            destroyConnectionManager()
        }
    }
    override fun onConnect(device: SmartDevice) {
        // Replaces the device passed to connectSmartDevice; later steps read the type,
        // multi-password state and serialNumberPrefix from this instance.
        smartDevice = device
        if (device.smartDeviceType == SmartDeviceType.SmartTag3G) {
            if (smartDeviceManager != null) {
                // For SmartTag3G devices, check if firmware is above 1.27 before sending deep sleep
                if (smartDeviceManager!!.firmwareNumberFloat > 1.27f) {
                    val connected = Constants.language["Connected", "Connected"]
                    sendUpdate(connected)
                    // Single-byte payload 1; this is the first command, and a status 1 reply moves
                    // currentStep from IDLE to SET_MAC_ADDRESS.
                    executeCommand(Commands.SET_DEEP_SLEEP, byteArrayOf(1))
                } else {
                    MyBugfender.Log.d(
                        TAG,
                        "Device => ${device.address} Device SN => ${device.serialNumber} has firmware below 1.27"
                    )
                    // Firmware of exactly 1.27 also lands here because the comparison is strict;
                    // isAllConfigurationDone stays false, so no success can be reported for this
                    // device.
                    restartDisconnect()
                }
            }
        } else {
            val connected = Constants.language["Connected", "Connected"]
            sendUpdate(connected)
            // All other device types send the same first command without a firmware check.
            executeCommand(Commands.SET_DEEP_SLEEP, byteArrayOf(1))
        }
    }

    override fun onConnectStateChange(
        device: SmartDevice?,
        message: String?,
        isDisconnect: Boolean?
    ) {

    }

    /**
     * A null device is ignored entirely.
     */
    override fun onDisconnect(device: SmartDevice?) {
        if (device == null) return
        try {
            if (handler != null) {
                // Removing all four runnables keeps a queued step, fallback or timeout from firing
                // after the link has dropped.
                handler?.removeCallbacks(cancelCommand)
                handler?.removeCallbacks(nextStep)
                handler?.removeCallbacks(executeNextStep)
                handler?.removeCallbacks(disableReplyFallback)
            }
            // Success depends only on the clock reply having succeeded, so a run that set the
            // clock counts as corrected even if a later disable or restart step fails to finish.
            if (isAllConfigurationDone) {
                destroyConnectionManager()
                callback.onCommandSuccess(
                    device,
                    "Default serial corrected " + cloudDeviceDetails.smartDeviceMacAddress + " " + cloudDeviceDetails.smartDeviceSerialNumber,
                )
            } else {
                callback.onCommandFailure(
                    device,
                    "Fail to correct the default serial number " + cloudDeviceDetails.smartDeviceMacAddress + " " + cloudDeviceDetails.smartDeviceSerialNumber,
                    "Fail to correct serial",
                    false,
                    mCurrentCommand,
                    inputDataHex,
                    outputDataHex
                )
                destroyConnectionManager()
            }
            // Cleared so that a later run on this object has to earn success again.
            isAllConfigurationDone = false
        } catch (ex: Exception) {
            MyBugfender.Log.e(TAG, "onDisconnect => ", ex)
            callback.onCommandFailure(
                device,
                "Fail to set configuration.",
                "onDisconnect",
                false,
                mCurrentCommand,
                inputDataHex,
                outputDataHex
            )
            destroyConnectionManager()
        }
    }

    override fun onData(
        device: SmartDevice?,
        commands: Commands?,
        dataList: ArrayList<BLETagModel>?,
        rawData: ByteArrayOutputStream?
    ) {

    }

    /**
     * Handles replies. Each entry is matched by its Command, and status 1 advances the chain while
     * any other status disconnects. Replies for commands not listed here change no state, apart
     * from clearing the timeout and recording the hex.
     */
    override fun onCommandData(
        device: SmartDevice?,
        listData: ArrayList<CommandDataModel?>?,
        rawData: ByteArrayOutputStream?
    ) {
        try {
            if (handler != null) {
                // The timeout removal is queued on the handler rather than run directly, so it
                // runs in order with the other posted runnables.
                handler?.post(Runnable { handler?.removeCallbacks(cancelCommand) })
            }
            outputDataHex = Utils.bytesToHex(rawData?.toByteArray())
            listData?.forEach {
                when {
                    (it!!.Command == Commands.SET_DEEP_SLEEP) -> if (it.StatusId == 1) {
                        handler?.post(nextStep)
                    } else restartDisconnect()
                    (it.Command == Commands.SET_MAC_ADDRESS) -> if (it.StatusId == 1) {
                        handler?.post(nextStep)
                    } else restartDisconnect()
                    (it.Command == Commands.ENABLE_MULTI_PASSWORD) -> if (it.StatusId == 1) {
                        handler?.post(nextStep)
                    } else restartDisconnect()
                    (it.Command == Commands.SET_CHANGE_PASSWORD) -> if (it.StatusId == 1) {
                        passwordToSetStatus = 1
                        handler?.post(nextStep)
                    } else {
                        passwordToSetStatus = 2
                        restartDisconnect()
                    }
                    (it.Command == Commands.CHANGE_LEVEL_PASSWORD) -> if (it.StatusId == 1) {
                        handler?.post(nextStep)
                    } else restartDisconnect()
                    (it.Command == Commands.SET_SERIAL_NUMBER) -> if (it.StatusId == 1) {
                        handler?.post(nextStep)
                    } else restartDisconnect()
                    (it.Command == Commands.DISABLE_MULTI_PASSWORD) -> {
                        // The reply arrived, so the 1000 ms fallback must not advance the step a
                        // second time.
                        handler?.removeCallbacks(disableReplyFallback)
                        if (it.StatusId == 1) {
                            handler?.post(nextStep)
                        } else restartDisconnect()
                    }
                    (it.Command == Commands.SET_REAL_TIME_CLOCK) -> if (it.StatusId == 1) {
                        // This is the only place that marks the run as successful.
                        isAllConfigurationDone = true
                        clockSetStatus = 1
                        handler?.post(nextStep)
                    } else {
                        clockSetStatus = 2
                        restartDisconnect()
                    }

                    (it.Command == Commands.RESTART_DEVICE) -> handler?.post(
                        Runnable {
                            handler?.postDelayed(cancelCommand, 5000)
                        }
                    )
                }
            }
        } catch (ex: Exception) {
            MyBugfender.Log.e(TAG, ex)
            // A malformed reply, for example a null entry hitting the non-null assertion, ends in
            // the same timeout path: message and disconnect.
            handler?.post(cancelCommand)
        }
    }

    override fun onImageDownloadCompleted(
        device: SmartDevice?,
        isAllImageDownloaded: Boolean,
        rawData: ByteArrayOutputStream?
    ) {
    }

    override fun onImageDownloadProgress(
        device: SmartDevice?,
        totalImage: Int,
        currentIndex: Int
    ) {
    }

    override fun onDataProgress(
        device: SmartDevice?,
        histCount: Int,
        histRead: Int
    ) {

    }

    override fun onUpdate(device: SmartDevice?, message: String?) {
        // A null message throws here because of the non-null assertion.
        sendUpdate(message!!)
    }

    override fun onUpdateRssi(
        device: SmartDevice?,
        rssi: Int,
        amFlag: Int,
        distance: Double,
        txPower: String?
    ) {

    }
    /**
     * Payload is bytes 1 then 0, against 1 then 1 for enableMultiPassword.
     */
    private fun disableMultiPassword() {
        var passwordData: ByteArray? = null
        passwordData = ByteArrayOutputStream().apply {
            write(1)
            write(0)
        }.toByteArray()
        fetchData(Commands.DISABLE_MULTI_PASSWORD, passwordData)
        // The fallback is armed only when a restart follows, because only then does a missing
        // reply matter for reaching RESTART_DEVICE.
        if (isRestartAfterCorrection) {
            handler?.postDelayed(disableReplyFallback, 1000L)
        }
    }

    /**
     * True only for SmartTagAON; it decides both the restart step and the disable fallback.
     */
    private val isRestartAfterCorrection: Boolean
        get() = smartDevice != null && smartDevice!!.smartDeviceTypeId == SmartDeviceType.SmartTagAON.smartDeviceTypeId

    /**
     * Lowers the manager's attempts from 3 to 0 before sending the restart, whose payload is
     * empty.
     */
    private fun restartDevice() {
        smartDeviceManager?.setMaxAttempts(0)
        fetchData(Commands.RESTART_DEVICE, ByteArray(0))
    }

    /**
     * Always false when all group passwords were blank at connect. Otherwise it is true for
     * isSmartTag types, camera-vision types without AON and the six listed type ids.
     */
    private fun isMultiPasswordNeedToSet(): Boolean {
        if (!isAllGroupPasswordAreBlank && ((SmartDeviceType.isSmartTag(smartDevice!!.smartDeviceTypeId) || SmartDeviceType.isSmartCameraVisionWithoutAON(
                smartDevice!!.smartDeviceTypeId
            )) || smartDevice!!.smartDeviceTypeId == SmartDeviceType.SollatekFFMB.smartDeviceTypeId
                    || smartDevice!!.smartDeviceTypeId == SmartDeviceType.SollatekGBR1.smartDeviceTypeId
                    || smartDevice!!.smartDeviceTypeId == SmartDeviceType.SollatekGBR3.smartDeviceTypeId
                    || smartDevice!!.smartDeviceTypeId == SmartDeviceType.SollatekJEA.smartDeviceTypeId
                    || smartDevice!!.smartDeviceTypeId == SmartDeviceType.SollatekFCAx3BB.smartDeviceTypeId
                    || smartDevice!!.smartDeviceTypeId == SmartDeviceType.SmartTagAON.smartDeviceTypeId)
        ) {
            return true
        }
        return false
    }

    /**
     * Sends the cloud MAC as raw bytes. Example: "AA:BB:CC:DD:EE:FF" loses its colons, becomes
     * "AABBCCDDEEFF", and goes out as 6 bytes. An empty MAC, or a parse failure, disconnects
     * instead.
     */
    private fun setMacAddress() {
        try {
            if (!TextUtils.isEmpty(cloudDeviceDetails.smartDeviceMacAddress)) {
                val macData = ByteArrayOutputStream().apply {
                    write(
                        Utils.hexStringToByteArray(
                            cloudDeviceDetails.smartDeviceMacAddress.replace(
                                ":",
                                ""
                            )
                        )
                    )
                }.toByteArray()
                fetchData(Commands.SET_MAC_ADDRESS, macData)
            } else {
                restartDisconnect()
            }
        } catch (ex: java.lang.Exception) {
            MyBugfender.Log.e(TAG, ex)
            restartDisconnect()
        }
    }

    /**
     * Sends the cloud defaultPassword as its string bytes, using Kotlin's default UTF-8. An empty
     * value disconnects.
     */
    private fun setPassword() {
        try {
            if (!TextUtils.isEmpty(cloudDeviceDetails.defaultPassword)) {
                val mPassword: String = cloudDeviceDetails.defaultPassword
                val iPassword: ByteArray? = mPassword.toByteArray()
                val passwordData = ByteArrayOutputStream().apply { write(iPassword) }.toByteArray()
                fetchData(Commands.SET_CHANGE_PASSWORD, passwordData)
            } else {
                restartDisconnect()
            }
        } catch (ex: java.lang.Exception) {
            MyBugfender.Log.e(TAG, ex)
        }
    }

    private fun enableMultiPassword() {
        try {
            val passwordData = ByteArrayOutputStream().apply {
                write(1)
                write(1)
            }.toByteArray()
            fetchData(Commands.ENABLE_MULTI_PASSWORD, passwordData)
        } catch (ex: java.lang.Exception) {
            MyBugfender.Log.e(TAG, ex)
        }
    }

    /**
     * Payload is a slot byte followed by the password bytes. Group one uses slot 0, so "abc"
     * becomes 4 bytes: 0, then the three letters. An empty group sends the slot byte alone.
     */
    private fun setPasswordOne() {
        try {
            var passwordData: ByteArray? = null
            passwordData = ByteArrayOutputStream().apply {
                write(0)
                write(cloudDeviceDetails.passwordGroup1.toByteArray())
            }.toByteArray()
            fetchData(Commands.CHANGE_LEVEL_PASSWORD, passwordData)
        } catch (ex: java.lang.Exception) {
            MyBugfender.Log.e(TAG, ex)
            restartDisconnect()
        }
    }

    /**
     * Same layout as setPasswordOne, with slot byte 1 for group two.
     */
    private fun setPasswordTwo() {
        try {
            var passwordData: ByteArray? = null
            passwordData = ByteArrayOutputStream().apply {
                write(1)
                write(cloudDeviceDetails.passwordGroup2.toByteArray())
            }.toByteArray()
            fetchData(Commands.CHANGE_LEVEL_PASSWORD, passwordData)
        } catch (ex: java.lang.Exception) {
            MyBugfender.Log.e(TAG, ex)
            restartDisconnect()
        }
    }

    /**
     * Same layout, with slot byte 2 for group three.
     */
    private fun setPasswordThree() {
        try {
            var passwordData: ByteArray? = null
            passwordData = ByteArrayOutputStream().apply {
                write(2)
                write(cloudDeviceDetails.passwordGroup3.toByteArray())
            }.toByteArray()
            fetchData(Commands.CHANGE_LEVEL_PASSWORD, passwordData)
        } catch (ex: java.lang.Exception) {
            MyBugfender.Log.e(TAG, ex)
            restartDisconnect()
        }
    }

    /**
     * Same layout, with slot byte 3 for group four.
     */
    private fun setPasswordFour() {
        try {
            var passwordData: ByteArray? = null
            passwordData = ByteArrayOutputStream().apply {
                write(3)
                write(cloudDeviceDetails.passwordGroup4.toByteArray())
            }.toByteArray()
            fetchData(Commands.CHANGE_LEVEL_PASSWORD, passwordData)
        } catch (ex: java.lang.Exception) {
            MyBugfender.Log.e(TAG, ex)
            restartDisconnect()
        }
    }

    /**
     * Same layout, with slot byte 4 for group five; reached only for types that isSollatekDevices
     * accepts.
     */
    private fun setPasswordFive() {
        try {
            var passwordData: ByteArray? = null
            passwordData = ByteArrayOutputStream().apply {
                write(4)
                write(cloudDeviceDetails.passwordGroup5.toByteArray())
            }.toByteArray()
            fetchData(Commands.CHANGE_LEVEL_PASSWORD, passwordData)
        } catch (ex: java.lang.Exception) {
            MyBugfender.Log.e(TAG, ex)
            restartDisconnect()
        }
    }

    /**
     * Sends the device's serialNumberPrefix followed by the cloud serial, padded on the left with
     * zeros to 8 characters.
     */
    private fun setSerialNumber() {
        try {
            if (!TextUtils.isEmpty(cloudDeviceDetails.smartDeviceSerialNumber)) {
                // Prepending eight zeros and cutting off the original length keeps the last 8
                // characters. Example: "1234" becomes "000000001234", and substring(4) gives
                // "00001234". A 10-character serial keeps only its last 8 characters.
                val formatted = "00000000" + cloudDeviceDetails.smartDeviceSerialNumber
                val serialNumber: String =
                    formatted.substring(cloudDeviceDetails.smartDeviceSerialNumber.length)
                val bytes: ByteArray? =
                    toSerialNumber(smartDevice!!.serialNumberPrefix!!, serialNumber)
                val serialData =
                    ByteArrayOutputStream().apply { write(bytes ?: ByteArray(20)) }.toByteArray()
                Log.e(TAG, "setSerialNumber: ${Utils.bytesToHex(serialData)}")
                fetchData(Commands.SET_SERIAL_NUMBER, serialData)
            } else {
                restartDisconnect()
            }
        } catch (ex: java.lang.Exception) {
            MyBugfender.Log.e(TAG, ex)
            restartDisconnect()
        }
    }

    /**
     * Sends the current UTC time that SmartDeviceUtils builds for the manager's device.
     */
    private fun setRealTime() {
        try {
            fetchData(
                Commands.SET_REAL_TIME_CLOCK,
                SmartDeviceUtils.getCurrentTimeUtc(smartDeviceManager!!.device)
            )
        } catch (ex: java.lang.Exception) {
            MyBugfender.Log.e(TAG, ex)
            // If building the time fails, the chain still advances instead of disconnecting, but
            // isAllConfigurationDone stays false.
            handler!!.post(nextStep)
        }
    }

    /**
     * Sends only while both the device and the manager are set. Otherwise it posts a "not
     * connected" message, and no command is sent and no timeout is armed.
     */
    private fun fetchData(command: Commands, data: ByteArray) {
        try {
            if (smartDevice != null && smartDeviceManager != null) {
                // Password payloads are not written to the remote log
                val isPasswordCommand =
                    command == Commands.SET_CHANGE_PASSWORD || command == Commands.CHANGE_LEVEL_PASSWORD
                MyBugfender.Log.d(TAG, "Hex Request Data => " + if (isPasswordCommand) "<hidden>" else Utils.bytesToHex(data))
                executeCommand(command, data)
            } else {
                val s = Constants.language[
                    "ConnectDeviceFirst",
                    "Device is not connected, please connect again"
                ]
                sendUpdate("$s")
            }
        } catch (ex: java.lang.Exception) {
            MyBugfender.Log.e(TAG, ex)
        }
    }

    /**
     * Runs 5000 ms after a command unless a reply removes it first; it announces the timed-out
     * command and disconnects with false.
     */
    private val cancelCommand = Runnable {
        try {
            Log.e(TAG, "Cancel Command: ")
            sendUpdate("$mCurrentCommand: Timed out")
            smartDeviceManager?.disconnect(false)
        } catch (ex: java.lang.Exception) {
            MyBugfender.Log.e(TAG, ex)
        }
    }

    /**
     * Posts with zero delay so the state changes below happen on the main looper. It replaces any
     * earlier timeout with a new 5000 ms one, records the command for failure reports and stores
     * the request hex. With no handler, nothing is sent.
     */
    private fun executeCommand(command: Commands, data: ByteArray) {
        try {
            if (handler != null) handler!!.postDelayed({
                mCurrentCommand = command
                handler?.removeCallbacks(cancelCommand)
                handler?.postDelayed(cancelCommand, 5000)
                sendUpdate("Executing command:$command")
                if (smartDeviceManager != null) {
                    MyBugfender.Log.d(TAG, "executeCommand : $command", Log.DEBUG)
                    inputDataHex = Utils.getFullRequestHex(mCurrentCommand, data)
                    smartDeviceManager?.sendCommand(command, data)
                }
            }, 0)
        } catch (ex: java.lang.Exception) {
            MyBugfender.Log.e(TAG, ex)
        }
    }

    private fun sendUpdate(message: String) {
        // The device may still be null before connectSmartDevice stores one.
        callback.onMessageUpdate(smartDevice, message)
    }

    @Throws(IOException::class)
    fun toSerialNumber(hardwareDetails: String, serialNumber: String): ByteArray? {
        val bArray = ByteArrayOutputStream()
        bArray.write(hardwareDetails.toByteArray())
        bArray.write(serialNumber.toByteArray())
        return bArray.toByteArray()
    }

    @Synchronized
    fun restartDisconnect() {
        MyBugfender.Log.d(TAG, "disconnect", Log.INFO)
        try {
            handler?.removeCallbacks(cancelCommand)
            if (smartDeviceManager != null) {
                if (smartDeviceManager!!.isConnected()) {
                    MyBugfender.Log.d(TAG, "restartDevice", Log.DEBUG)
                    smartDeviceManager!!.disconnect(true)
                }
            }
        } catch (ex: java.lang.Exception) {
            MyBugfender.Log.e(TAG, ex)
        }
    }

    /**
     * Public teardown: destroys the manager and clears it, so any later fetchData only posts the
     * "not connected" message.
     */
    fun onDestroy() {
        try {
            if (smartDeviceManager != null) {
                smartDeviceManager!!.onDestroy()
                smartDeviceManager = null
            }
        } catch (ex: java.lang.Exception) {
            MyBugfender.Log.e(TAG, ex)
        }
        resetStatusAndVariables()
    }

    /**
     * Only the success flag is reset; the current step, the blank-password flag, the statuses and
     * the hex strings keep their values.
     */
    private fun resetStatusAndVariables() {
        isAllConfigurationDone = false
    }

    companion object {
        private const val TAG = "DefaultSerialCorrection"
    }
}
