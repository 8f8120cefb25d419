/*
 * Contract for a thing's check-in shadow: read a check-in delta once as a Single, push a check-in
 * report as a Completable, and watch the MQTT connection status.
 */
package app.iot;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;

import jp.melbenix.dreamlinerexplorer.model.iot.CheckIn;
import jp.melbenix.dreamlinerexplorer.model.iot.CheckInReport;
import jp.melbenix.dreamlinerexplorer.model.iot.ShadowRestRequest;
import jp.melbenix.dreamlinerexplorer.model.iot.ShadowRestResponse;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface ShadowCheckInService {

    Single<ShadowRestResponse<CheckIn>> getCheckIn();

    Completable updateThing(ShadowRestRequest<CheckInReport> request);

    Observable<AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus> getStatus();
}
