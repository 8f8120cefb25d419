package app.marker.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IgnoreFindAssyDpoCallback extends Lambda<Unit> implements Function1<FindAssyDpo, Unit> {
    public static final IgnoreFindAssyDpoCallback INSTANCE = new IgnoreFindAssyDpoCallback();

    public IgnoreFindAssyDpoCallback() {
        super(1);
    }

    /**
     * Accepts any non-null dpo and does nothing; null never returns normally, ending at throw
     * null.
     */
    @Override
    public Unit invoke(FindAssyDpo obj) {
        if (obj != null) {
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
