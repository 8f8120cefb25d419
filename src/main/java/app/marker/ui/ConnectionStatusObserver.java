package app.marker.ui;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.LiveData;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus;

import app.iot.exception.IotAuthException;
import app.iot.exception.IotConnectionException;
import app.repository.Resource;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionStatusObserver<T> implements Observer {
    public final LiveData clientStatus;
    public final LiveData dataResource;
    public final LiveData errorResource;
    public final MediatorLiveData result;
    public final MarkerViewModel owner;

    public ConnectionStatusObserver(LiveData liveData, LiveData liveData2, LiveData liveData3, MediatorLiveData mediator, MarkerViewModel contextOwner) {
        this.clientStatus = liveData;
        this.dataResource = liveData2;
        this.errorResource = liveData3;
        this.result = mediator;
        this.owner = contextOwner;
    }

    @Override
    public final void onChanged(Object obj) {
        Throwable error = null;
        // Nothing is emitted until the client status, data resource and error resource all hold
        // values.
        if (this.clientStatus.getValue() != null && this.dataResource.getValue() != null && this.errorResource.getValue() != null) {
            AWSIotMqttClientStatus status = (AWSIotMqttClientStatus) this.clientStatus.getValue();
            if (status != null) {
                Resource resource = (Resource) this.dataResource.getValue();
                if (resource != null) {
                    Resource resource2 = (Resource) this.errorResource.getValue();
                    if (resource2 != null) {
                        MutableLiveData target = this.result;
                        boolean isConnected = status == AWSIotMqttClientStatus.Connected;
                        boolean isConnecting = status == AWSIotMqttClientStatus.Connecting;
                        boolean isReconnecting = status == AWSIotMqttClientStatus.Reconnecting;
                        boolean hasNetwork = false;
                        boolean isConnectionLost = status == AWSIotMqttClientStatus.ConnectionLost;
                        boolean hasData = resource.response != null;
                        // A missing ConnectivityManager and a missing or inactive network both
                        // count as offline.
                        Object systemService = this.owner.getApplication().getSystemService("connectivity");
                        if (!(systemService instanceof ConnectivityManager)) {
                            systemService = null;
                        }
                        ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
                        if (connectivityManager != null) {
                            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                                hasNetwork = true;
                            }
                        }
                        // Offline or a lost connection is reported as IotAuthException, ahead of
                        // any error carried by the error resource.
                        if (!hasNetwork || isConnectionLost) {
                            error = new IotAuthException();
                        } else {
                            // With the network up, an error from the error resource takes
                            // precedence over every status-based error below.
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
                        // Null is emitted when no case applies, for example Connected with data
                        // present and no resource error.
                        target.setValue(error);
                        return;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
