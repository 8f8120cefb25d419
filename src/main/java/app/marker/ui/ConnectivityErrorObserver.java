/*
 * Recomputes a single connection error from three live sources and writes it into a
 * MediatorLiveData. The value that triggered onChanged is ignored. Instead the method re-reads the
 * current MQTT client status, a connection Resource and an error Resource, and does nothing until
 * all three hold a value. It also checks the device's active network through the
 * ConnectivityManager of the view model's application. The result therefore reflects both the MQTT
 * state and the network at the moment of the change.
 */
package app.marker.ui;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.LiveData;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus;

import app.iot.exception.IotAuthException;
import app.iot.exception.IotConnectionException;
import app.repository.Resource;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectivityErrorObserver<T> implements Observer {
    public final LiveData statusLiveData;
    public final LiveData connectionLiveData;
    public final LiveData errorLiveData;
    public final MediatorLiveData result;
    public final MarkerViewModel scope;

    public ConnectivityErrorObserver(LiveData statusLiveData, LiveData connectionLiveData, LiveData errorLiveData, MediatorLiveData mediatorLiveData, MarkerViewModel connectivityScope) {
        this.statusLiveData = statusLiveData;
        this.connectionLiveData = connectionLiveData;
        this.errorLiveData = errorLiveData;
        this.result = mediatorLiveData;
        this.scope = connectivityScope;
    }

    @Override
    public final void onChanged(Object changed) {
        // Until every source has emitted once, the result keeps its previous value rather than
        // being cleared.
        if (this.statusLiveData.getValue() != null && this.connectionLiveData.getValue() != null && this.errorLiveData.getValue() != null) {
            Object statusValue = this.statusLiveData.getValue();
            if (statusValue == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Object connectionValue = this.connectionLiveData.getValue();
            if (connectionValue == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Object errorValue = this.errorLiveData.getValue();
            if (errorValue == null) {
                Intrinsics.throwNpe();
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
            // Only the presence of a response counts, so a non-null response counts as data
            // whatever it contains.
            boolean hasData = resource2.response != null;
            Object systemService = this.scope.getApplication().getSystemService("connectivity");
            // A missing or unexpected connectivity service leaves networkAvailable false, which
            // leads to the IotAuthException branch below.
            if (!(systemService instanceof ConnectivityManager)) {
                systemService = null;
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                    networkAvailable = true;
                }
            }
            // Pick the error to expose for the current network and connection state
            Throwable error = null;
            // Order matters here, because an error already on the error resource wins over derived
            // ones. For example, with the network up, status Connecting, no error and no response,
            // the result is IotConnectionException. With status Connected, a response and no
            // error, the result is null, which clears the error.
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
                // No active network or a lost connection always yields IotAuthException, even if
                // the error resource holds another error.
                error = new IotAuthException();
            }
            mediatorLiveData.setValue(error);
        }
    }
}
