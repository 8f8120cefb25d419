package app.marker.ui;

import n.k_2;
import n.q.b.l_2;
import app.util.arrays.h;

public final class IgnoreFloatCallback extends h implements l_2<Float, k_2> {
    public static final IgnoreFloatCallback INSTANCE = new IgnoreFloatCallback();

    public IgnoreFloatCallback() {
        super(1);
    }

    /**
     * Unboxing makes a null argument throw NullPointerException; the value is otherwise unused.
     */
    @Override
    public Object e(Object obj) {
        ((Number) obj).floatValue();
        return k_2.a;
    }
}
