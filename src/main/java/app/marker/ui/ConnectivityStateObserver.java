/*
 * Derives one error from an MQTT client status, a connection Resource and an error Resource, and
 * passes it to i on a MediatorLiveData. Each call ignores its argument, re-reads all three sources
 * and does nothing until each has a value. Network availability comes from the ConnectivityManager
 * obtained through the scope's val$c. The outcome combines the MQTT status, whether the connection
 * resource has data, any stored error and the device network state.
 */
package app.marker.ui;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.LiveData;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus;

import app.iot.exception.IotAuthException;
import app.iot.exception.IotConnectionException;
import app.repository.Resource;
import i.p.MediatorLiveData;
import i.p.Observer;
import app.util.arrays.Intrinsics;

public final class ConnectivityStateObserver<T> implements Observer {
    public final LiveData statusLiveData;
    public final LiveData connectionLiveData;
    public final LiveData errorLiveData;
    public final MediatorLiveData result;
    public final ConnectivityScope scope;

    public ConnectivityStateObserver(LiveData statusLiveData, LiveData connectionLiveData, LiveData errorLiveData, MediatorLiveData mediatorLiveData, ConnectivityScope connectivityScope) {
        this.statusLiveData = statusLiveData;
        this.connectionLiveData = connectionLiveData;
        this.errorLiveData = errorLiveData;
        this.result = mediatorLiveData;
        this.scope = connectivityScope;
    }

    @Override
    public final void onChanged(Object changed) {
        // If any source is still empty, nothing is passed to the result, so its earlier value
        // stands.
        if (this.statusLiveData.getValue() != null && this.connectionLiveData.getValue() != null && this.errorLiveData.getValue() != null) {
            Object statusValue = this.statusLiveData.getValue();
            if (statusValue == null) {
                Intrinsics.d();
                throw null;
            }
            Object connectionValue = this.connectionLiveData.getValue();
            if (connectionValue == null) {
                Intrinsics.d();
                throw null;
            }
            Object errorValue = this.errorLiveData.getValue();
            if (errorValue == null) {
                Intrinsics.d();
                throw null;
            }
            MediatorLiveData mediatorLiveData = this.result;
            Resource resource = (Resource) errorValue;
            Resource resource2 = (Resource) connectionValue;
            AWSIotMqttClientStatus status = (AWSIotMqttClientStatus) statusValue;
            boolean networkAvailable = false;
            boolean connected = status == AWSIotMqttClientStatus.Connected;
            boolean connecting = status == AWSIotMqttClientStatus.Connecting;
            boolean reconnecting = status == AWSIotMqttClientStatus.Reconnecting;
            boolean connectionLost = status == AWSIotMqttClientStatus.ConnectionLost;
            // hasData only tests data for null; its contents are not inspected.
            boolean hasData = resource2.data != null;
            Object systemService = this.scope.val$c.getSystemService("connectivity");
            if (!(systemService instanceof ConnectivityManager)) {
                systemService = null;
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
            // Without a ConnectivityManager, or without an active network that is connected or
            // connecting, networkAvailable stays false.
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                    networkAvailable = true;
                }
            }
            // Pick the error to expose for the current network and connection state
            Throwable error = null;
            // The first matching case wins: a stored resource error, then a Connecting or
            // Connected state with no data, then Reconnecting. Example: with the network up,
            // status Reconnecting, no stored error and data present, the result is
            // IotConnectionException. With status Connected and data present, the result is null.
            if (networkAvailable && !connectionLost) {
                Throwable resourceError = resource.error;
                if (resourceError != null) {
                    error = resourceError;
                } else if (!hasData && (connecting || connected)) {
                    error = new IotConnectionException();
                } else if (reconnecting) {
                    error = new IotConnectionException();
                }
            } else {
                // Any other combination, meaning no usable network or ConnectionLost, yields
                // IotAuthException regardless of the stored error.
                error = new IotAuthException();
            }
            // error may be null here, which happens when the network is up and none of the three
            // cases matched.
            mediatorLiveData.i(error);
        }
    }
}
