/*
 * MQTT side of a thing shadow: connect with a callback, subscribe and unsubscribe topics,
 * disconnect, and stream received messages and connection statuses.
 */
package app.iot;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ShadowDeltaClient<T> {

    void subscribe(String deltaTopic);

    void unsubscribe(String deltaTopic);

    Observable<T> getMessages();

    Observable<AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus> getStatuses();

    void disconnect();

    void connect(Function0<Unit> action);
}
