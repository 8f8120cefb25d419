/*
 * Checks the message(context) extension on several throwable kinds. An ApiException shows the text
 * from its error body. The IoT auth, IoT connection, Bluetooth-disabled and unregistered-tag
 * exceptions each map to their own string resource. An IOException maps to the generic network
 * string. Any other exception, shown here with IllegalStateException, falls back to the
 * unexpected-error string.
 */
package app.util

import android.app.Application
import app.iot.exception.IotAuthException
import app.iot.exception.IotConnectionException
import app.network.ApiException
import d.a.a.bluetooth.BluetoothDisabledException
import d.a.a.bluetooth.UnregisteredTagException
import java.io.IOException
import jp.melbenix.dreamlinerexplorer.R
import jp.melbenix.dreamlinerexplorer.model.api.ApiErrorResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorMessageTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun eachErrorKindGivesItsMessage() {
        // The text comes from the error response's message field; status 400 and the wrapped cause
        // do not change it.
        val apiError = ApiException(400, ApiErrorResponse("E001", "The code has expired."), RuntimeException())
        assertEquals("The code has expired.", apiError.message(context))
        assertEquals(context.getString(R.string.error_iot_auth), IotAuthException().message(context))
        assertEquals(context.getString(R.string.error_iot_connection), IotConnectionException().message(context))
        assertEquals(context.getString(R.string.error_bluetooth_disabled), BluetoothDisabledException().message(context))
        assertEquals(context.getString(R.string.error_unregistered_tag), UnregisteredTagException().message(context))
        // The IOException's own text, timeout, is not shown; the generic network string is.
        assertEquals(context.getString(R.string.error_network), IOException("timeout").message(context))
        // A throwable of none of the kinds above gets the unexpected-error string.
        assertEquals(context.getString(R.string.error_unexpected), IllegalStateException().message(context))
    }
}
