/*
 * Turns each MQTT client status into a Boolean that is true only for Connected and false for every
 * other status. IotCheckInSource maps its status stream with the shared instance, and
 * ConnectedStatus posts the results.
 */
package app.repository;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;

public final class ConnectedMapper<T, R> implements Function {

    // ここでステートを持たない
    public static final ConnectedMapper instance =
            new ConnectedMapper<>();

    @Override
    public Object apply(
            Object o
    ) {
        AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus it =
                (AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus) o;
        // A null status makes this check throw, so a null never becomes false.
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
        }
        return Boolean.valueOf(
                it == AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected
        );
    }
}
