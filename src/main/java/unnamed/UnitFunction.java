package unnamed;

import app.util.arrays.h;

import n.k_2;

public final class UnitFunction extends h implements n.q.b.a<k_2> {
    /**
     * FIRST and SECOND hold kinds 0 and 1; both return the same unit value.
     */
    public static final UnitFunction FIRST = new UnitFunction(0);
    public static final UnitFunction SECOND = new UnitFunction(1);
    public final int kind;

    public UnitFunction(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object a() {
        k_2 unit = k_2.a;
        int kind = this.kind;
        if (kind != 0) {
            // Only kinds 0 and 1 are valid; any other kind throws.
            if (kind != 1) {
                throw null;
            }
            return unit;
        }
        return unit;
    }
}
