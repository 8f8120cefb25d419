/*
 * Builds a 24-byte manufacturer payload from a tag id, a mode and a power level, and starts or
 * stops BLE advertising of it. startBroadcast takes the lock, stops any running broadcast,
 * installs the caller's callbacks on the one shared AdvertiseCallbackHandler and calls advertise.
 * The return value of advertise sets the advertising flag. stopBroadcast swaps in the caller's
 * callbacks, stops the advertiser, restores no-op callbacks and reports completion directly.
 */
package app.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.bluetooth.le.BluetoothLeAdvertiser
import android.content.Context
import android.util.Log
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.experimental.and
import kotlin.experimental.xor

class QuuppaAdvertiser(context:Context, macAddress:String) {

    class NoOpAction:()->Unit{
        companion object {
            val instance : NoOpAction = NoOpAction()
        }
        override fun invoke() = Unit
    }

    /**
     * Does nothing; the private constructor limits it to these two instances, which
     * restartBroadcast passes to its stop and start calls, as IntAction does for failures.
     */
    class UnitAction private constructor(private val kind:Int):()->Unit{
        companion object {
            val firstInstance : UnitAction = UnitAction(0)
            val secondInstance : UnitAction = UnitAction(1)
        }
        override fun invoke() {
            when (kind){
                0 -> Unit
                1 -> Unit
                else -> throw NullPointerException()
            }
        }
    }
    class NoOpIntAction:(Int)->Unit{
        companion object {
            val instance : NoOpIntAction = NoOpIntAction()
        }
        override fun invoke(mode:Int) = Unit
    }

    class IntAction private constructor(private val kind:Int):(Int)->Unit{
        companion object {
            val firstInstance : IntAction = IntAction(0)
            val secondInstance : IntAction = IntAction(1)
        }
        override fun invoke(mode:Int) {
            when (kind){
                0 -> Unit
                1 -> Unit
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * buildManufacturerData reads id as six bytes written as 12 hex digits without separators;
     * isDeviceMac selects flag bit 0x20 instead of 0x10.
     */
    data class TagID(val id: String, val isDeviceMac : Boolean)

    enum class AdvertiseMode(@JvmField val modeValue: Int) {
        ADVERTISE_MODE_LOW_POWER(AdvertiseSettings.ADVERTISE_MODE_LOW_POWER),
        ADVERTISE_MODE_BALANCED(AdvertiseSettings.ADVERTISE_MODE_BALANCED),
        ADVERTISE_MODE_LOW_LATENCY(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY);

        companion object
    }

    enum class TxPowerLevel(@JvmField val powerValue: Int) {
        ADVERTISE_TX_POWER_ULTRA_LOW(AdvertiseSettings.ADVERTISE_TX_POWER_ULTRA_LOW),
        ADVERTISE_TX_POWER_LOW(AdvertiseSettings.ADVERTISE_TX_POWER_LOW),
        ADVERTISE_TX_POWER_MEDIUM(AdvertiseSettings.ADVERTISE_TX_POWER_MEDIUM),
        ADVERTISE_TX_POWER_HIGH(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH);

        companion object
    }

    /**
     * One instance serves every start and stop; its success and failure targets are swapped per
     * request instead of creating a new AdvertiseCallback.
     */
    class AdvertiseCallbackHandler(var success: () -> Unit = NoOpAction.instance, var failure: (Int) -> Unit = NoOpIntAction.instance) : AdvertiseCallback() {

        override fun onStartSuccess(settingsInEffect: AdvertiseSettings) {
            Log.d("QuuppaAdvertiser", "DF Broadcast started with "
                    + AdvertiseMode.values().find { it.modeValue == settingsInEffect.mode}
                    + ", " + TxPowerLevel.values().find { it.powerValue == settingsInEffect.txPowerLevel})
            success()
        }

        fun setCallbacks(onSuccess: () -> Unit, onFailure: (Int) -> Unit) {

            this.success = onSuccess
            this.failure = onFailure
        }

        override fun onStartFailure(errorCode: Int) {
            Log.e("QuuppaAdvertiser", "Start broadcast failed error code: $errorCode")
            failure(errorCode)
        }
    }

    val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    @JvmField var advertiseMode = AdvertiseMode.ADVERTISE_MODE_LOW_LATENCY
    @JvmField var txPowerLevel = TxPowerLevel.ADVERTISE_TX_POWER_HIGH
    /**
     * This mode is encoded only in the payload flag byte, and it may differ from advertiseMode,
     * which is the mode passed to AdvertiseSettings.
     */
    var dataMode = AdvertiseMode.ADVERTISE_MODE_BALANCED
    /**
     * Short addresses are padded, e.g. "1A2B3C" becomes "0000001A2B3C"; longer strings are kept
     * and only their first 12 characters are parsed.
     */
    var tagId = TagID(macAddress.padStart(12,'0'), false)

    /**
     * Set from the return value of advertise, so it records that a start request was issued, not
     * that the asynchronous start succeeded.
     */
    var advertising: Boolean = false
    /**
     * The lock is reentrant, which lets startBroadcast call stopBroadcast while already holding
     * it.
     */
    val lock = ReentrantLock()
    @JvmField val adapter: BluetoothAdapter? = bluetoothManager.adapter
    @JvmField val advertiser: BluetoothLeAdvertiser? = adapter?.bluetoothLeAdvertiser
    val callback = AdvertiseCallbackHandler()

    companion object AdvertiserCompanion{
        @JvmField val advertiseErrors = mapOf(
                AdvertiseCallback.ADVERTISE_FAILED_ALREADY_STARTED to "ADVERTISE_FAILED_ALREADY_STARTED",
                AdvertiseCallback.ADVERTISE_FAILED_DATA_TOO_LARGE to "ADVERTISE_FAILED_DATA_TOO_LARGE",
                AdvertiseCallback.ADVERTISE_FAILED_FEATURE_UNSUPPORTED to "ADVERTISE_FAILED_FEATURE_UNSUPPORTED",
                AdvertiseCallback.ADVERTISE_FAILED_INTERNAL_ERROR to "ADVERTISE_FAILED_INTERNAL_ERROR",
                AdvertiseCallback.ADVERTISE_FAILED_TOO_MANY_ADVERTISERS to "ADVERTISE_FAILED_TOO_MANY_ADVERTISERS"
        )
    }


    fun buildManufacturerData(tagId: TagID, mode: AdvertiseMode, power: TxPowerLevel): ByteArray {

        // With the default fields (isDeviceMac false, HIGH power, BALANCED data mode) the flag
        // byte is 0x10 or 0x0c or 0x01 = 0x1d, stored at index 2.
        var data: Int = if (tagId.isDeviceMac) 0x20 else 0x10

        data = data or when (power) {
            TxPowerLevel.ADVERTISE_TX_POWER_HIGH -> 0x0c
            TxPowerLevel.ADVERTISE_TX_POWER_MEDIUM -> 0x08
            TxPowerLevel.ADVERTISE_TX_POWER_LOW -> 0x04
            TxPowerLevel.ADVERTISE_TX_POWER_ULTRA_LOW -> 0x00
        }

        data = data or when (mode) {
            AdvertiseMode.ADVERTISE_MODE_LOW_POWER -> 0x00
            AdvertiseMode.ADVERTISE_MODE_BALANCED -> 0x01
            AdvertiseMode.ADVERTISE_MODE_LOW_LATENCY -> 0x02
        }

        // Indexes 0 and 1 stay fixed and index 2 is the flag byte. The tag id bytes overwrite
        // indexes 3..8 and the checksum overwrites index 9, and the rest is sent as listed.
        val ints = intArrayOf(0x01, 0x21, data, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0xb4, 0x67, 0xf7, 0xdb, 0x34, 0xc4, 0x03, 0x8e, 0x5c, 0x0b, 0xaa, 0x97, 0x30, 0x56, 0xe6)
        val bytes = ByteArray(size = ints.size, init = { index -> ints[index].toByte() })

        var i = 0
        val tempMacBytes = ByteArray(6)
        while (i < 6) {
            // Each hex pair becomes one byte, e.g. "AB" gives 171, stored as -85; non-hex text
            // makes toInt throw NumberFormatException.
            tempMacBytes[i] = tagId.id.substring(2 * i, 2 * i + 2).toInt(16).toByte()
            i++
        }

        tempMacBytes.copyInto(bytes, 3, 0, 6)

        // CRC-8 (polynomial 0x97) over bytes 1..8
        var checksumByte: Byte = 0
        // The end index is exclusive, so the checksum covers the 0x21 byte, the flag byte and the
        // six id bytes.
        val bytesForChecksum = bytes.copyOfRange(1, 9)

        for (b in bytesForChecksum) {
            checksumByte = checksumByte xor b
            for (j in 0..7) {
                // The top bit must be tested before the shift drops it.
                val topBitIsOne = checksumByte and 0x80.toByte() != 0.toByte()
                checksumByte = (checksumByte.toInt() shl 1).toByte()
                if (topBitIsOne) checksumByte = checksumByte xor 0x97.toByte()
            }
        }
        bytes[9] = checksumByte
        return bytes
    }

    /**
     * Returns true once startAdvertising has been called, and the real outcome arrives later on
     * advertiseCallback. Every early exit reports a failure code to advertiseCallback
     * synchronously and returns false. A null or disabled adapter counts as FEATURE_UNSUPPORTED.
     */
    fun advertise(mode: AdvertiseMode, power: TxPowerLevel, manufacturerData: ByteArray, advertiseCallback: AdvertiseCallback): Boolean {

        try {
            if (adapter?.isEnabled != true) {
                Log.d("QuuppaAdvertiser", "Start Bluetooth failed. Maybe turn it on?")
                advertiseCallback.onStartFailure(AdvertiseCallback.ADVERTISE_FAILED_FEATURE_UNSUPPORTED)
                return false
            }

            val settings = AdvertiseSettings.Builder()
                    .setAdvertiseMode(mode.modeValue)
                    .setTxPowerLevel(power.powerValue)
                    .setConnectable(true)
                    .build()

            val data = AdvertiseData.Builder()
                    .setIncludeTxPowerLevel(false)
                    .addManufacturerData(0xc7, manufacturerData)
                    .build()

            val leAdvertiser = currentAdvertiser()
            if (leAdvertiser == null) {
                Log.d("QuuppaAdvertiser", "Start Bluetooth failed. No LE advertiser available.")
                advertiseCallback.onStartFailure(AdvertiseCallback.ADVERTISE_FAILED_FEATURE_UNSUPPORTED)
                return false
            }
            leAdvertiser.startAdvertising(settings, data, advertiseCallback)
        } catch (e: Exception) {
            Log.d("QuuppaAdvertiser", "Start Bluetooth failed. ", e)
            // Any exception while building or starting is turned into an INTERNAL_ERROR report
            // instead of propagating.
            advertiseCallback.onStartFailure(AdvertiseCallback.ADVERTISE_FAILED_INTERNAL_ERROR)
            return false
        }

        return true
    }

    /**
     * The advertiser is looked up fresh on each call, and the instance cached at construction is
     * used when that lookup gives null.
     */
    private fun currentAdvertiser(): BluetoothLeAdvertiser? = adapter?.bluetoothLeAdvertiser ?: advertiser

    /**
     * onStopped is called directly right after stopAdvertising. The handler is reset to no-ops so
     * that a later callback event cannot reach this caller's functions.
     */
    fun stopBroadcast(onStopped: () -> Unit, onFailure: (Int) -> Unit) {
        if (advertising) {
            lock.withLock {
                callback.setCallbacks(onStopped, onFailure)
                currentAdvertiser()?.stopAdvertising(callback)
                callback.success = NoOpAction.instance
                callback.failure = NoOpIntAction.instance
                onStopped()
                advertising = false
            }
        } else {
            val errorMessage = "dfPacketAdv is not running."
            Log.e("QuuppaAdvertiser", "Stop broadcast failed error :$errorMessage")
            onFailure(AdvertiseCallback.ADVERTISE_FAILED_INTERNAL_ERROR)
        }
    }

    fun startBroadcast(onStarted: () -> Unit, onFailure: (Int) -> Unit) {
        lock.withLock {
            // Stopping first frees the shared handler, so the advertiser is not started twice with
            // the same callback object.
            if (advertising) stopBroadcast({}, {})
            // The callbacks are installed before advertise because its early failures call
            // onStartFailure synchronously on this handler.
            callback.setCallbacks(onStarted, onFailure)
            advertising = advertise(advertiseMode,
                    txPowerLevel,
                    buildManufacturerData(tagId, dataMode, txPowerLevel),
                    callback)
        }
    }

    /**
     * Does nothing unless a start was issued. Otherwise it stops and starts again, so the payload
     * and settings are rebuilt from the current fields.
     */
    fun restartBroadcast() {

        if (advertising) {
            stopBroadcast(UnitAction.firstInstance, IntAction.firstInstance)
            startBroadcast(UnitAction.secondInstance, IntAction.secondInstance)
        }
    }
}
