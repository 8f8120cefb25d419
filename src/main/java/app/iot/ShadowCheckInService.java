package app.iot;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;

import jp.melbenix.dreamlinerexplorer.model.iot.CheckIn;
import jp.melbenix.dreamlinerexplorer.model.iot.CheckInReport;
import jp.melbenix.dreamlinerexplorer.model.iot.ShadowRestRequest;
import jp.melbenix.dreamlinerexplorer.model.iot.ShadowRestResponse;

import l.a.n_2;
import l.a.r_2;

public interface ShadowCheckInService {

    /**
     * Emits a check-in delta as a REST-shaped response; the implementation decides which dates
     * pass.
     */
    r_2<ShadowRestResponse<CheckIn>> getCheckIn();

    l.a.b updateThing(ShadowRestRequest<CheckInReport> request);

    /**
     * Status stream of the underlying AWS IoT MQTT client connection.
     */
    n_2<AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus> connectionStatus();
}
