/*
 * A Kotlin no-argument function that returns Unit. FIRST and SECOND behave identically, and only a
 * kind other than 0 or 1 makes invoke throw.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitFunction extends Lambda<Unit> implements Function0<Unit> {
    public static final UnitFunction FIRST = new UnitFunction(0);
    public static final UnitFunction SECOND = new UnitFunction(1);
    public final int kind;

    public UnitFunction(int kind) {
        // super(0) declares the lambda's arity as zero arguments, matching Function0.
        super(0);
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            return unit;
        }
        return unit;
    }
}
