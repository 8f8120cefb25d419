/*
 * Exposes position responses and MQTT connection statuses from a PositionFeed as LiveData, and
 * runs the feed only while position has observers. When positionData becomes active, it seeds an
 * ERROR placeholder if it is empty, subscribes success and error consumers that post Resources
 * back into it, restarts the performance trace and starts the feed. Going inactive stops the feed,
 * ends the trace and disposes the subscription. The consumers are built with this repository
 * because they write its positionData and stop its trace.
 */
package app.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.iot.PositionFeed;
import app.perf.PerfTrace;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;

import io.reactivex.disposables.Disposable;

import jp.melbenix.dreamlinerexplorer.model.iot.QuuppaResponse;

public final class PositionIotRepository {
    /**
     * Assigned on each activation of positionData and disposed on deactivation. It is null until
     * the first activation.
     */
    public Disposable subscription;
    public final PositionFeed iotClient;
    public final PerfTrace positionTopic;
    public final MutableLiveData<Resource<QuuppaResponse>> positionData;
    public final MutableLiveData<AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus> iotStatus;
    /**
     * Read-only views of positionData and iotStatus, handed to observers.
     */
    public final LiveData<Resource<QuuppaResponse>> position;
    public final LiveData<AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus> iotStatusLiveData;

    public PositionIotRepository(PositionFeed iotClient) {
        this.iotClient = iotClient;
        positionTopic = new PerfTrace(
                "quuppa_position"
        );

        positionData = new MutableLiveData<Resource<QuuppaResponse>>() {
            @Override
            public void onActive() {
                PositionIotRepository repository = PositionIotRepository.this;
                // Only an activation with no value yet gets the placeholder, so a new observer
                // receives a Resource at once. Later activations keep the last posted value.
                if (repository.positionData.getValue() == null) {
                    repository.positionData.setValue(
                            new Resource<>(
                                    Resource.Status.ERROR,
                                    null,
                                    new NullPointerException()
                            )
                    );
                }

                // Each response posts SUCCESS and stops the trace, and each error posts ERROR and
                // stops it. The subscription is made before the feed is started.
                repository.subscription = repository.iotClient.getResponses()
                        .subscribe(
                                new PositionSuccessConsumer<>(repository),
                                new PositionErrorConsumer<>(repository)
                        );

                // Restarted on every activation, so each observation period begins a fresh trace.
                repository.positionTopic.restart();
                repository.iotClient.start();
            }

            @Override
            public void onInactive() {
                PositionIotRepository repository = PositionIotRepository.this;
                // Undoes onActive: the feed stops, the trace ends with no result label, and the
                // subscription is disposed.
                repository.iotClient.stop();
                repository.positionTopic.stopWithResult(null);

                Disposable subscription = repository.subscription;
                if (subscription != null) {
                    subscription.dispose();
                }
            }
        };

        // Subscribes to the feed's statuses only while the status LiveData itself is observed,
        // independently of position.
        iotStatus = new IotStatusLiveData(iotClient.getStatuses());

        position = positionData;
        iotStatusLiveData = iotStatus;
    }
}
