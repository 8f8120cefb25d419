/*
 * Reads a thing's check-in from shadow delta messages over MQTT and sends check-in reports over
 * REST. getCheckIn listens to the delta stream, keeps only deltas whose check-in date is today in
 * Tokyo time, and completes a SingleSubject with the first match; it then connects the delta
 * client, whose callback subscribes to the thing's delta topic. When the returned Single ends or
 * is disposed, the topic is dropped, the client disconnected and the filter subscription
 * cancelled. The disposable field is shared state, replaced by each getCheckIn call.
 */
package app.iot;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;

import java.util.Objects;

import jp.melbenix.dreamlinerexplorer.model.iot.CheckIn;
import jp.melbenix.dreamlinerexplorer.model.iot.CheckInReport;
import jp.melbenix.dreamlinerexplorer.model.iot.ShadowDeltaResponse;
import jp.melbenix.dreamlinerexplorer.model.iot.ShadowRestRequest;
import jp.melbenix.dreamlinerexplorer.model.iot.ShadowRestResponse;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.SingleSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.LongRange;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.chrono.ChronoLocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

final public class ShadowCheckInServiceImpl implements ShadowCheckInService {

    @Override
    public Single<ShadowRestResponse<CheckIn>> getCheckIn() {

        // Bridges the callback-driven delta stream to one result: a SingleSubject accepts only its
        // first success or error, so later matching deltas are ignored.
        final SingleSubject single = SingleSubject.create();

        Observable<ShadowDeltaResponse<CheckIn>> modelObservable = this.deltaClient.getMessages();

        Objects.requireNonNull(modelObservable);
        // Subscribed before connect, so the filter is already listening when the connect callback
        // subscribes to the topic; a later getCheckIn call overwrites this field.
        this.disposable = modelObservable.filter(new Predicate<Object>() {
                @Override
                public boolean test(Object value) {
                    ShadowDeltaResponse<CheckIn> it = (ShadowDeltaResponse<CheckIn>) value;
                    if (it == null) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        throw null;
                    }

                    // 本日のデータをフィルタする版
                    ShadowCheckInServiceImpl outer = ShadowCheckInServiceImpl.this;
                    CheckIn state = it.getState();
                    Objects.requireNonNull(outer);

                    ChronoLocalDateTime<LocalDate> completeDateTime;
                    final long completeMillis, startMillis, endMillis;
                    {
                        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd");
                        // checkInDate must be yyyyMMdd text; a parse failure or a null state
                        // throws inside the filter, which RxJava routes to the error consumer and
                        // so fails the Single.
                        LocalDate localDate = LocalDate.parse(state.getCheckInDate(), formatter);
                        Objects.requireNonNull(localDate);
                        completeDateTime = LocalDateTime.of(localDate, LocalTime.MIDNIGHT);
                        ZonedDateTime zonedNow = ZonedDateTime.now();
                        Intrinsics.checkNotNullExpressionValue(zonedNow, "ZonedDateTime.now()");
                        ZoneId zone = ZoneId.of("Asia/Tokyo");
                        LocalDateTime localNow = zonedNow.withZoneSameInstant(zone).toLocalDateTime();
                        Intrinsics.checkNotNullExpressionValue(localNow, "withZoneSameInstant(Zone\u2026oneId)).toLocalDateTime()");
                        Intrinsics.checkNotNullExpressionValue(completeDateTime, "completeDateTime");
                        // All three wall-clock times become seconds with the same UTC offset, so
                        // they compare as plain local times with no zone shift between them.
                        completeMillis = completeDateTime.toEpochSecond(ZoneOffset.UTC);
                        // Nanoseconds of now survive withSecond(0), but toEpochSecond drops them,
                        // so startMillis equals today's midnight exactly.
                        ChronoLocalDateTime<LocalDate> startOfDayDateTime = localNow.withHour(0).withMinute(0).withSecond(0);
                        Intrinsics.checkNotNullExpressionValue(startOfDayDateTime, "withHour(0).withMinute(0).withSecond(0)");
                        startMillis = startOfDayDateTime.toEpochSecond(ZoneOffset.UTC);
                        ChronoLocalDateTime<LocalDate> endOfDayDateTime = localNow.withHour(23).withMinute(59).withSecond(59);
                        Intrinsics.checkNotNullExpressionValue(endOfDayDateTime, "withHour(23).withMinute(59).withSecond(59)");
                        endMillis = endOfDayDateTime.toEpochSecond(ZoneOffset.UTC);
                    }
                    LongRange range = new LongRange(startMillis, endMillis);
                    // Passes only when the check-in date is today's Tokyo date: that day's
                    // midnight equals startMillis, yesterday's is 86400 below it, and tomorrow's
                    // is 1 above endMillis.
                    return startMillis <= completeMillis && completeMillis <= range.getLast();
                }
            })
            .subscribe(
                new DeltaResponseConsumer<>(single),
                it -> {
                        Objects.requireNonNull(ShadowCheckInServiceImpl.this);
                        // Errors from the message stream, including those thrown by the filter,
                        // fail the Single.
                        single.onError(it);
                },
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            );

        // The topic subscription runs as the callback passed to connect rather than directly.
        SubscribeAction conditionalAction = new SubscribeAction();
        this.deltaClient.connect(conditionalAction);

        // Runs when the returned value succeeds, fails or is disposed: drops the topic, disconnects
        // the delta client, then cancels the filter subscription. A result is handed on from an io
        // thread, as the MQTT client refuses to disconnect from its own message callback.
        Action onDispose = new Action() {
            @Override
            public final void run() {
                ShadowCheckInServiceImpl outer = ShadowCheckInServiceImpl.this;
                outer.deltaClient.unsubscribe(outer.deltaTopic);
                outer.deltaClient.disconnect();
                Disposable disposable_ = outer.disposable;
                if (disposable_ != null) {
                    disposable_.dispose();
                }
            }
        };

        // doFinally runs the cleanup once the Single succeeds, fails or is disposed, with one run
        // for each subscriber of the returned Single.
        Single<ShadowRestResponse<CheckIn>> result = single.observeOn(Schedulers.io()).doFinally(onDispose);
        Intrinsics.checkNotNullExpressionValue(result, "single.doOnDispose {\n   \u2026able?.dispose()\n        }");
        return result;
    }

    @Override
    public Completable updateThing(ShadowRestRequest<CheckInReport> request) {
        // Uses the thing name fixed at construction.
        return this.restClient.updateShadow(this.thingName, request);
    }

    @Override
    public Observable<AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus> getStatus() {
        return this.connectionStatus;
    }

    public ShadowCheckInServiceImpl(ShadowDeltaClient<ShadowDeltaResponse<CheckIn>> deltaClient, ShadowRestClient<ShadowRestResponse<CheckIn>, ShadowRestRequest<CheckInReport>> restClient, String thingName) {

        this.deltaClient = deltaClient;
        this.restClient = restClient;
        this.thingName = thingName;
        // The AWS IoT shadow delta topic for this thing; for example, thingName pump gives
        // $aws/things/pump/shadow/update/delta.
        this.deltaTopic = "$aws/things/" + this.thingName + "/shadow/update/delta";
        // The status stream is fetched once here and returned as it is by getStatus.
        this.connectionStatus = this.deltaClient.getStatuses();
    }

    /**
     * Set by getCheckIn and disposed by its cleanup; null until the first call.
     */
    public Disposable disposable;
    public final ShadowDeltaClient<ShadowDeltaResponse<CheckIn>> deltaClient;
    public final ShadowRestClient<ShadowRestResponse<CheckIn>, ShadowRestRequest<CheckInReport>> restClient;
    public final String thingName;
    public final String deltaTopic;
    public final Observable<AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus> connectionStatus;

    /**
     * Callback handed to connect; when invoked it subscribes the delta client to this thing's
     * delta topic.
     */
    final public class SubscribeAction extends Lambda<Unit> implements Function0<Unit> {
        @Override
        public Unit invoke() {
            ShadowCheckInServiceImpl outer = ShadowCheckInServiceImpl.this;
            outer.deltaClient.subscribe(outer.deltaTopic);
            return Unit.INSTANCE;
        }

        public SubscribeAction() {
            // Arity 0 for the Kotlin Lambda base class.
            super(0);
        }
    }
}
