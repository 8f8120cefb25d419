/*
 * Completes a SingleSubject with the REST form of a shadow delta message.
 */
package app.iot;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.SingleSubject;

import jp.melbenix.dreamlinerexplorer.model.iot.ShadowDeltaResponse;

/**
 * Emits each delta to the subject as a REST response.
 */
public final class DeltaResponseConsumer<T> implements Consumer<Object> {

    public final SingleSubject single;


    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        // Unchecked cast: any other value type throws ClassCastException here, and since a
        // SingleSubject keeps only its first success, later deltas are dropped.
        ShadowDeltaResponse<T> it = (ShadowDeltaResponse<T>) value;
        this.single.onSuccess(it.toRestResponse());
    }

    public DeltaResponseConsumer(SingleSubject single) {
        this.single = single;
    }
}
