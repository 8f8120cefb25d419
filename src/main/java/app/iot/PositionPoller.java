package app.iot;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;

import jp.melbenix.dreamlinerexplorer.model.iot.QuuppaResponse;

import l.a.n_2;

import n.k_2;
import app.util.arrays.h;

/**
 * Listens on one position topic through a ShadowDeltaClient and republishes decoded responses on
 * its own subject.
 */
public final class PositionPoller implements PositionFeed {
    public final ShadowDeltaClient<QuuppaResponse> source;
    public final String topicPath;

    public final l.a.b0.b<QuuppaResponse> responseSubject;
    public l.a.v.c subscription;

    public PositionPoller(ShadowDeltaClient<QuuppaResponse> source, String endpointName, String resource) {
        this.source = source;
        // For example, endpointName "hall" and resource "a1" give "hall/position/a1".
        topicPath = endpointName + "/position/" + resource;
        responseSubject = new l.a.b0.b<>();
        // Statuses come straight from the source; only responses pass through this class's
        // subject.
        statusStream = source.getStatuses();
        responseStream = responseSubject;
    }

    public final n_2<AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus> statusStream;
    public final n_2<QuuppaResponse> responseStream;

    @Override
    public final n_2<AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus> getStatuses() {
        return statusStream;
    }

    @Override
    public final n_2<QuuppaResponse> getResponses() {
        return responseStream;
    }

    @Override
    public void stop() {
        // The source is torn down before the message subscription is disposed.
        source.unsubscribe(topicPath);
        source.disconnect();

        l.a.v.c s = subscription;
        if (s != null) {
            s.dispose();
        }
    }

    @Override
    public void start() {
        // The message subscription is set up before connecting, so messages arriving right after
        // subscribe are not missed.
        subscription = source.getMessages()
                .f(new l.a.x.c<QuuppaResponse>() {
                    public void g(QuuppaResponse r) {
                        publishResponse(r);
                    }
                }, new l.a.x.c<Throwable>() {
                    public void g(Throwable it) {
                        responseSubject.a(it);
                    }
                }, l.a.y.b.a.b, l.a.y.b.a.c);
        source.connect(new SubscribeTask());
    }

    // subscribes to the position topic once the connection is up
    private final class SubscribeTask extends h implements n.q.b.a<k_2> {
        @Override
        public k_2 a() {
            // Runs from the connect callback, which fires only on the first Connected status.
            source.subscribe(topicPath);
            return k_2.a;
        }

        SubscribeTask() {
            super(0);
        }
    }

    private final void publishResponse(QuuppaResponse r) {
        responseSubject.e(r);
    }
}
