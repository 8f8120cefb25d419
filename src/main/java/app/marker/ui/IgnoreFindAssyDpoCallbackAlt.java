package app.marker.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IgnoreFindAssyDpoCallbackAlt extends Lambda<Unit> implements Function1<FindAssyDpo, Unit> {
    public static final IgnoreFindAssyDpoCallbackAlt INSTANCE = new IgnoreFindAssyDpoCallbackAlt();

    public IgnoreFindAssyDpoCallbackAlt() {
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
