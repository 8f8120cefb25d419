package app.iot;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;

import jp.melbenix.dreamlinerexplorer.model.iot.QuuppaResponse;

import l.a.n_2;

/**
 * Source of position responses, plus the connection statuses of the underlying channel.
 */
public interface PositionFeed {
    void start();

    void stop();

    n_2<AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus> getStatuses();

    n_2<QuuppaResponse> getResponses();
}
