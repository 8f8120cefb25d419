/*
 * Relays decoded messages from a ShadowDeltaClient into its own subject for one derived topic.
 * start subscribes to the client's message stream first and then connects. The connect callback
 * subscribes to the topic, so the topic is registered only once the client reports a connection.
 * stop reverses this: it unsubscribes the topic, disconnects, then disposes the message
 * subscription.
 */
package app.iot;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;

import jp.melbenix.dreamlinerexplorer.model.iot.QuuppaResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PositionPoller implements PositionFeed {
    public final ShadowDeltaClient<QuuppaResponse> source;
    public final String topicPath;

    public final PublishSubject<QuuppaResponse> responseSubject;
    public Disposable subscription;

    public PositionPoller(ShadowDeltaClient<QuuppaResponse> source, String endpointName, String resource) {
        this.source = source;
        // Set once at construction; endpointName "hall" and resource "tag7" give
        // "hall/position/tag7".
        topicPath = endpointName + "/position/" + resource;
        responseSubject = PublishSubject.create();
        // Statuses are the source's own observable, with no subject in between.
        statusStream = source.getStatuses();
        responseStream = responseSubject;
    }

    public final Observable<AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus> statusStream;
    public final Observable<QuuppaResponse> responseStream;

    @Override
    public final Observable<AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus> getStatuses() {
        return statusStream;
    }

    @Override
    public final Observable<QuuppaResponse> getResponses() {
        return responseStream;
    }

    @Override
    public void stop() {
        source.unsubscribe(topicPath);
        source.disconnect();

        // If start never ran, subscription is null and only this dispose step is skipped.
        Disposable s = subscription;
        if (s != null) {
            s.dispose();
        }
    }

    @Override
    public void start() {
        // Attached before connect, so messages that follow the topic subscription already have a
        // receiver.
        subscription = source.getMessages()
                .subscribe(new Consumer<QuuppaResponse>() {
                    public void accept(QuuppaResponse r) {
                        publishResponse(r);
                    }
                }, new Consumer<Throwable>() {
                    public void accept(Throwable it) {
                        // An error terminates responseSubject, and later onNext calls deliver
                        // nothing, even after another start.
                        responseSubject.onError(it);
                    }
                }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // The topic subscribe is passed as the callback instead of running here.
        source.connect(new SubscribeTask());
    }

    // subscribes to the position topic once the connection is up
    private final class SubscribeTask extends Lambda<Unit> implements Function0<Unit> {
        @Override
        public Unit invoke() {
            source.subscribe(topicPath);
            return Unit.INSTANCE;
        }

        SubscribeTask() {
            // Arity 0 matches Function0.
            super(0);
        }
    }

    private final void publishResponse(QuuppaResponse r) {
        responseSubject.onNext(r);
    }
}
