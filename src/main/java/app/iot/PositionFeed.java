/*
 * Declares a start/stop lifecycle and two observables: client connection statuses, and decoded
 * QuuppaResponse values for one position topic.
 */
package app.iot;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;

import jp.melbenix.dreamlinerexplorer.model.iot.QuuppaResponse;

import io.reactivex.Observable;

public interface PositionFeed {
    void start();

    void stop();

    Observable<AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus> getStatuses();

    Observable<QuuppaResponse> getResponses();
}
