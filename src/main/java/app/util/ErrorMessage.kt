package app.util

import android.content.Context
import app.iot.exception.IotAuthException
import app.iot.exception.IotConnectionException
import app.network.ApiException
import d.a.a.bluetooth.AdvertisingUnsupportedException
import d.a.a.bluetooth.BluetoothDisabledException
import d.a.a.bluetooth.UnexpectedAdvertiseErrorException
import d.a.a.bluetooth.UnregisteredTagException
import jp.melbenix.dreamlinerexplorer.R
import java.io.IOException

/**
 * The message shown to the user for an error: the server's own text for an API error, else a
 * fixed text by kind.
 */
fun Throwable.message(context: Context): String? = when (this) {
    is ApiException -> errorMessage
    is IotAuthException -> context.getString(R.string.error_iot_auth)
    is IotConnectionException -> context.getString(R.string.error_iot_connection)
    is BluetoothDisabledException -> context.getString(R.string.error_bluetooth_disabled)
    is AdvertisingUnsupportedException -> context.getString(R.string.error_advertising_unsupported)
    is UnregisteredTagException -> context.getString(R.string.error_unregistered_tag)
    is UnexpectedAdvertiseErrorException -> context.getString(R.string.error_advertise, message)
    is IOException -> context.getString(R.string.error_network)
    else -> context.getString(R.string.error_unexpected)
}
