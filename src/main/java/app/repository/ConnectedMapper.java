package app.repository;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;

/**
 * Maps the AWS IoT MQTT client status to true only for Connected. Every other state maps to false.
 */
public final class ConnectedMapper<T, R> implements l.a.x.e {

    // ここでステートを持たない
    public static final ConnectedMapper instance =
            new ConnectedMapper<>();

    @Override
    public Object apply(
            Object o
    ) {
        AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus it =
                (AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus) o;
        if (it == null) {
            n.q.c.g_2.e("it");
        }
        return Boolean.valueOf(
                it == AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected
        );
    }
}
