/*
 * Accepts a non-null FindAssyDpo and returns k_2.a with no other effect. The single shared
 * INSTANCE is used as the callback value.
 */
package app.marker.ui;

import n.k_2;
import n.q.b.l_2;
import app.util.arrays.g_2;
import app.util.arrays.h;

public final class IgnoreFindAssyDpoCallbackAlt extends h implements l_2<FindAssyDpo, k_2> {
    public static final IgnoreFindAssyDpoCallbackAlt INSTANCE = new IgnoreFindAssyDpoCallbackAlt();

    public IgnoreFindAssyDpoCallbackAlt() {
        super(1);
    }

    @Override
    public Object e(Object obj) {
        if (((FindAssyDpo) obj) != null) {
            return k_2.a;
        }
        // For null, g_2.e receives "it", and then throw null raises a NullPointerException.
        g_2.e("it");
        throw null;
    }
}
