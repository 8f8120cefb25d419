/*
 * Combines an MQTT client status, a data Resource and an error Resource with the device's network
 * state into one Throwable, or null, which is passed to the result through i. Nothing is emitted
 * until all three sources hold values, so the first emission waits for the slowest source. No
 * network or a lost connection gives IotAuthException. Otherwise an error carried by the error
 * resource is passed on unchanged. IotConnectionException results while reconnecting, or while
 * connecting or connected without data, and every other case passes null.
 */
package app.marker.ui;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.LiveData;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus;

import app.iot.exception.IotAuthException;
import app.iot.exception.IotConnectionException;
import app.repository.Resource;

import i.p.p_2;
import i.p.r_2;
import i.p.s_2;

import app.util.arrays.g_2;

public final class ConnectionStatusObserver<T> implements s_2 {
    public final LiveData clientStatus;
    public final LiveData dataResource;
    public final LiveData errorResource;
    public final p_2 result;
    public final ContextOwner owner;

    public ConnectionStatusObserver(LiveData liveData, LiveData liveData2, LiveData liveData3, p_2 mediator, ContextOwner contextOwner) {
        this.clientStatus = liveData;
        this.dataResource = liveData2;
        this.errorResource = liveData3;
        this.result = mediator;
        this.owner = contextOwner;
    }

    @Override
    public final void d(Object obj) {
        Throwable error = null;
        // If any source is still empty the call returns silently, and the result keeps its
        // previous value.
        if (this.clientStatus.d() != null && this.dataResource.d() != null && this.errorResource.d() != null) {
            AWSIotMqttClientStatus status = (AWSIotMqttClientStatus) this.clientStatus.d();
            // These checks repeat the guard above. The g_2.d calls and their throw null are
            // reached only if a value reads null the second time.
            if (status != null) {
                Resource resource = (Resource) this.dataResource.d();
                if (resource != null) {
                    Resource resource2 = (Resource) this.errorResource.d();
                    if (resource2 != null) {
                        r_2 target = this.result;
                        boolean isConnected = status == AWSIotMqttClientStatus.Connected;
                        boolean isConnecting = status == AWSIotMqttClientStatus.Connecting;
                        boolean isReconnecting = status == AWSIotMqttClientStatus.Reconnecting;
                        boolean hasNetwork = false;
                        boolean isConnectionLost = status == AWSIotMqttClientStatus.ConnectionLost;
                        boolean hasData = resource.data != null;
                        // The context comes from owner.val$c. A service that is null or not a
                        // ConnectivityManager leaves hasNetwork false, which yields
                        // IotAuthException.
                        Object systemService = this.owner.val$c.getSystemService("connectivity");
                        if (!(systemService instanceof ConnectivityManager)) {
                            systemService = null;
                        }
                        ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
                        if (connectivityManager != null) {
                            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                            // isConnectedOrConnecting also counts a network that is still coming
                            // up as available.
                            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                                hasNetwork = true;
                            }
                        }
                        // This check comes first, so a missing network outranks any error already
                        // held by the error resource.
                        if (!hasNetwork || isConnectionLost) {
                            error = new IotAuthException();
                        } else {
                            Throwable resourceError = resource2.error;
                            if (resourceError != null) {
                                error = resourceError;
                            } else if (hasData || !(isConnecting || isConnected)) {
                                if (isReconnecting) {
                                    error = new IotConnectionException();
                                }
                            } else {
                                error = new IotConnectionException();
                            }
                        }
                        target.i(error);
                        return;
                    }
                    g_2.d();
                    throw null;
                }
                g_2.d();
                throw null;
            }
            g_2.d();
            throw null;
        }
    }
}
