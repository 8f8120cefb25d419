/*
 * Default single-argument callback that accepts a non-null FindAssyDpo and returns Unit with no
 * other effect. INSTANCE is one shared object.
 */
package app.marker.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IgnoreFindAssyDpoAction extends Lambda<Unit> implements Function1<FindAssyDpo, Unit> {
    public static final IgnoreFindAssyDpoAction INSTANCE = new IgnoreFindAssyDpoAction();

    public IgnoreFindAssyDpoAction() {
        super(1);
    }

    @Override
    public Unit invoke(FindAssyDpo obj) {
        if (obj != null) {
            return Unit.INSTANCE;
        }
        // A null dpo makes checkNotNullParameter throw, naming the parameter "it".
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
