package app.iot;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;

import java.util.Objects;

import jp.melbenix.dreamlinerexplorer.model.iot.CheckIn;
import jp.melbenix.dreamlinerexplorer.model.iot.CheckInReport;
import jp.melbenix.dreamlinerexplorer.model.iot.ShadowDeltaResponse;
import jp.melbenix.dreamlinerexplorer.model.iot.ShadowRestRequest;
import jp.melbenix.dreamlinerexplorer.model.iot.ShadowRestResponse;

import l.a.n_2;
import l.a.r_2;

import n.k_2;

import q.d.a.q_2;
import q.d.a.t_2;

/**
 * Turns shadow delta messages for one thing into a check-in result and sends reports through the
 * REST client.
 */
final public class ShadowCheckInServiceImpl implements ShadowCheckInService {

    @Override
    public r_2<ShadowRestResponse<CheckIn>> getCheckIn() {

        // The delta consumer and the error handler both report into this one object, which the
        // returned value wraps.
        final l.a.b0.c single = new l.a.b0.c<>();

        n_2<ShadowDeltaResponse<CheckIn>> modelObservable = this.deltaClient.deltaObservable();

        Objects.requireNonNull(modelObservable);
        // Kept in a field so the dispose hook below can cancel this filtered subscription.
        this.disposable = new l.a.y.e.d.d_2<>(modelObservable, new l.a.x.f() {
                @Override
                public boolean a(Object value) {
                    ShadowDeltaResponse<CheckIn> it = (ShadowDeltaResponse<CheckIn>) value;
                    if (it == null) {
                        n.q.c.g_2.e("it");
                        throw null;
                    }

                    // 本日のデータをフィルタする版
                    ShadowCheckInServiceImpl outer = ShadowCheckInServiceImpl.this;
                    CheckIn state = it.getState();
                    Objects.requireNonNull(outer);

                    q.d.a.u.c completeDateTime;
                    final long completeMillis, startMillis, endMillis;
                    {
                        // checkInDate is read with the pattern yyyyMMdd: four-digit year, then
                        // two-digit month and day.
                        q.d.a.v.b formatter = q.d.a.v.b.b("yyyyMMdd");
                        q.d.a.f localDate = q.d.a.f.n0(state.getCheckInDate(), formatter);
                        Objects.requireNonNull(localDate);
                        completeDateTime = q.d.a.g_2.c0(localDate, q.d.a.h.h);
                        t_2 zonedNow = t_2.c0();
                        n.q.c.g_2.b(zonedNow, "ZonedDateTime.now()");
                        // Today's window is computed in Asia/Tokyo whatever the device zone, so
                        // the day boundary follows Tokyo midnight.
                        q_2 zone = q_2.r("Asia/Tokyo");
                        q.d.a.g_2 localNow = zonedNow.l0(zone).b;
                        n.q.c.g_2.b(localNow, "withZoneSameInstant(Zone\u2026oneId)).toLocalDateTime()");
                        n.q.c.g_2.b(completeDateTime, "completeDateTime");
                        // All three instants use the same conversion, so they compare on one
                        // scale.
                        completeMillis = completeDateTime.T(q.d.a.r_2.g_4);
                        q.d.a.u.c startOfDayDateTime = localNow.q0(0).r0(0).s0(0);
                        n.q.c.g_2.b(startOfDayDateTime, "withHour(0).withMinute(0).withSecond(0)");
                        startMillis = startOfDayDateTime.T(q.d.a.r_2.g_4);
                        q.d.a.u.c endOfDayDateTime = localNow.q0(23).r0(59).s0(59);
                        n.q.c.g_2.b(endOfDayDateTime, "withHour(23).withMinute(59).withSecond(59)");
                        endMillis = endOfDayDateTime.T(q.d.a.r_2.g_4);
                    }
                    n.s.d_2 range = new n.s.f(startMillis, endMillis);
                    // A delta passes only when its check-in instant lies in [startMillis,
                    // endMillis], both ends inclusive.
                    return startMillis <= completeMillis && completeMillis <= range.c;
                }
            })
            .f(
                new DeltaResponseConsumer<>(single),
                new l.a.x.c() {
                    @Override
                    public void g(Object value) {
                        // Stream errors go to the same result object as accepted deltas.
                        Throwable it = (Throwable) value;
                        Objects.requireNonNull(ShadowCheckInServiceImpl.this);
                        single.a(it);
                    }
                },
                l.a.y.b.a.b,
                l.a.y.b.a.c
            );

        // The filter is attached before the topic subscription is requested, so a delta arriving
        // right after it has a listener.
        SubscribeAction conditionalAction = new SubscribeAction();
        this.deltaClient.runWhenConnected(conditionalAction);

        // Runs when the returned value is disposed: drops the topic, disconnects the delta client,
        // then cancels the filter subscription.
        l.a.x.a onDispose = new l.a.x.a() {
            @Override
            public final void run() {
                ShadowCheckInServiceImpl outer = ShadowCheckInServiceImpl.this;
                outer.deltaClient.unsubscribe(outer.deltaTopic);
                outer.deltaClient.disconnect();
                l.a.v.c disposable_ = outer.disposable;
                if (disposable_ != null) {
                    disposable_.dispose();
                }
            }
        };

        l.a.y.e.e.a result = new l.a.y.e.e.a<>(single, onDispose);
        n.q.c.g_2.b(result, "single.doOnDispose {\n   \u2026able?.dispose()\n        }");
        return result;
    }

    @Override
    public l.a.b updateThing(ShadowRestRequest<CheckInReport> request) {
        return this.restClient.updateShadow(this.thingName, request);
    }

    @Override
    public n_2<AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus> connectionStatus() {
        return this.connectionStatus;
    }

    public ShadowCheckInServiceImpl(ShadowDeltaClient<ShadowDeltaResponse<CheckIn>> deltaClient, ShadowRestClient<ShadowRestResponse<CheckIn>, ShadowRestRequest<CheckInReport>> restClient, String thingName) {

        this.deltaClient = deltaClient;
        this.restClient = restClient;
        this.thingName = thingName;
        // Standard AWS IoT shadow delta topic; thingName "device1" gives
        // "$aws/things/device1/shadow/update/delta".
        this.deltaTopic = "$aws/things/" + this.thingName + "/shadow/update/delta";
        // Captured once here; connectionStatus() always returns this same stream.
        this.connectionStatus = this.deltaClient.connectionStatus();
    }

    public l.a.v.c disposable;
    public final ShadowDeltaClient<ShadowDeltaResponse<CheckIn>> deltaClient;
    public final ShadowRestClient<ShadowRestResponse<CheckIn>, ShadowRestRequest<CheckInReport>> restClient;
    public final String thingName;
    public final String deltaTopic;
    public final n_2<AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus> connectionStatus;

    /**
     * Action handed to runWhenConnected; subscribes to this thing's delta topic.
     */
    final public class SubscribeAction extends n.q.c.h implements n.q.b.a<k_2> {
        @Override
        public Object a() {
            ShadowCheckInServiceImpl outer = ShadowCheckInServiceImpl.this;
            outer.deltaClient.subscribe(outer.deltaTopic);
            return k_2.a;
        }

        public SubscribeAction() {
            super(0);
        }
    }
}
