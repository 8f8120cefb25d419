package app.repository;

import androidx.lifecycle.LiveData;

import java.util.Objects;

import app.iot.ShadowCheckInService;
import jp.melbenix.dreamlinerexplorer.model.iot.CheckIn;

/**
 * IoTチェックインデータのソース。
 */
public final class IotCheckInSource {

    public final ShadowCheckInService iot;
    public final CheckInRepository repository;

    /**
     * Receives LOADING, then SUCCESS or ERROR from each shadow check-in request. It is exposed
     * read-only as checkIn.
     */
    public final i.p.r_2<Resource<CheckIn>> checkInLiveData;

    public final LiveData<Boolean> connected;
    public final LiveData<Resource<CheckIn>> checkIn;

    /**
     * Holds the observer of the most recent request only. Each run of g() replaces it, so h()
     * disposes only the newest one.
     */
    public l.a.v.c disposable;

    public IotCheckInSource(ShadowCheckInService iot,
                            CheckInRepository repository) {
        if (iot == null) {
            n.q.c.g_2.e("iot");
        }
        if (repository == null) {
            n.q.c.g_2.e("repository");
        }
        this.iot = iot;
        this.repository = repository;
        checkInLiveData = new i.p.r_2<Resource<CheckIn>>() {
            @Override
            public void g() {
                IotCheckInSource source = IotCheckInSource.this;
                // A new request is made on every run of g(), so the check-in state is fetched
                // again each time.
                l.a.r_2 single = source.iot.getCheckIn();
                // Before any result arrives, observers see LOADING with neither data nor error.
                l.a.x.c onSubscribe = o -> source.checkInLiveData.i(
                        new Resource<>(Resource.Status.LOADING, null, null));
                Objects.requireNonNull(single);
                l.a.x.c onTerminate = o -> source.checkInLiveData.i(
                        new Resource<>(Resource.Status.LOADING, null, null));
                ShadowResponseConsumer onSuccess = new ShadowResponseConsumer<>(source);
                ErrorConsumer onError = new ErrorConsumer<>(source);
                l.a.y.d.c observer = new l.a.y.d.c<>(onSuccess, onError);
                // 購読処理をインライン展開したもの
                try {
                    l.a.y.e.e.c innerObserver = new l.a.y.e.e.c<>(observer, onTerminate);
                    try {
                        // A failure other than NullPointerException while subscribing is passed to
                        // g.h.a.c.a.T. It is then rethrown as a NullPointerException with the
                        // original as its cause.
                        single.b(new l.a.y.e.e.c<>(innerObserver, onSubscribe));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        g.h.a.c.a.T(e);
                        NullPointerException npe = new NullPointerException("subscribeActual failed");
                        npe.initCause(e);
                        throw npe;
                    }
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    g.h.a.c.a.T(e);
                    NullPointerException npe = new NullPointerException("subscribeActual failed");
                    npe.initCause(e);
                    throw npe;
                }
                // This is set only after subscribing succeeds. If subscribing throws, the previous
                // disposable stays in place.
                source.disposable = observer;
            }

            @Override
            public void h() {
                l.a.v.c disposable = IotCheckInSource.this.disposable;
                if (disposable != null) disposable.dispose();
            }
        };
        checkIn = checkInLiveData;

        l.a.n_2 status = iot.getStatus();
        ConnectedMapper mapper = ConnectedMapper.instance;
        Objects.requireNonNull(status);
        // A status becomes true only when it is Connected. Every other status becomes false.
        l.a.y.e.d.g_2 mapped = new l.a.y.e.d.g_2<>(status, mapper);
        n.q.c.g_2.b(mapped, "iot.status\n        .map \u2026tClientStatus.Connected }");
        connected = new ConnectedStatus(mapped);
    }
}
