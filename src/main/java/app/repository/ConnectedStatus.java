package app.repository;

/**
 * IoTとのネットワーク接続の状態を表すLiveData。
 *
 * @see app.iot.ShadowCheckInService#getStatus()
 */
public final class ConnectedStatus extends i.p.r_2<Boolean> {

    public final l.a.n_2 statusObservable;
    public l.a.v.c subscription;

    public ConnectedStatus(l.a.n_2 observable) {
        statusObservable = observable;
    }

    @Override
    public void g() {
        // Each Boolean from the status stream is posted as it is. h() disposes this subscription.
        subscription = statusObservable
                .f((b) -> i((Boolean) b), l.a.y.b.a.d, l.a.y.b.a.b, l.a.y.b.a.c);
    }

    @Override
    public void h() {
        if (subscription != null) subscription.dispose();
    }
}
