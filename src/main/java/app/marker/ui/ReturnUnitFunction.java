/*
 * Zero-argument function that only returns k_2.a. Its INSTANCE is one shared object.
 */
package app.marker.ui;

import n.k_2;
import n.q.b.a;
import app.util.arrays.h;

public final class ReturnUnitFunction extends h implements a<k_2> {
    public static final ReturnUnitFunction INSTANCE = new ReturnUnitFunction();

    public ReturnUnitFunction() {
        super(0);
    }

    @Override
    public Object a() {
        return k_2.a;
    }
}
