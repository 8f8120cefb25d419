package app.iot;

import jp.melbenix.dreamlinerexplorer.model.iot.ShadowDeltaResponse;

/**
 * Emits each delta to the subject as a REST response.
 */
public final class DeltaResponseConsumer<T> implements l.a.x.c {

    public final l.a.b0.c single;


    @Override
    @SuppressWarnings("unchecked")
    public void g(Object value) {
        // A value that is not a ShadowDeltaResponse throws ClassCastException; null throws
        // NullPointerException on the next line.
        ShadowDeltaResponse<T> it = (ShadowDeltaResponse<T>) value;
        this.single.d(it.toRestResponse());
    }

    public DeltaResponseConsumer(l.a.b0.c single) {
        this.single = single;
    }
}
