package app.iot;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;

import l.a.n_2;

import n.k_2;

/**
 * T is the decoded delta message type emitted by deltaObservable.
 */
public interface ShadowDeltaClient<T> {

    void subscribe(String deltaTopic);

    void unsubscribe(String deltaTopic);

    n_2<T> deltaObservable();

    n_2<AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus> connectionStatus();

    void disconnect();

    void runWhenConnected(n.q.b.a<k_2> action);
}
