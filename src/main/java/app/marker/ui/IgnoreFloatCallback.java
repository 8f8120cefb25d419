/*
 * Single-argument callback that takes a Float and returns Unit without using the value.
 */
package app.marker.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreFloatCallback extends Lambda<Unit> implements Function1<Float, Unit> {
    public static final IgnoreFloatCallback INSTANCE = new IgnoreFloatCallback();

    public IgnoreFloatCallback() {
        super(1);
    }

    @Override
    public Unit invoke(Float obj) {
        // Unboxing makes a null argument throw NullPointerException before Unit is returned.
        obj.floatValue();
        return Unit.INSTANCE;
    }
}
