/*
 * Single-argument callback that returns k_2.a for any non-null AssyEntity and has no other effect.
 * INSTANCE is one shared object.
 */
package app.equipment.vm;

import jp.melbenix.dreamlinerexplorer.model.db.AssyEntity;

import n.k_2;
import n.q.b.l_2;
import app.util.arrays.g_2;
import app.util.arrays.h;

public final class IgnoreAssyCallback extends h implements l_2<AssyEntity, k_2> {
    public static final IgnoreAssyCallback INSTANCE = new IgnoreAssyCallback();

    public IgnoreAssyCallback() {
        super(1);
    }

    @Override
    public Object e(Object obj) {
        // For a null argument, g_2.e is called with "it", and then throw null raises a
        // NullPointerException.
        if (((AssyEntity) obj) != null) {
            return k_2.a;
        }
        g_2.e("it");
        throw null;
    }
}
