/*
 * No-op callback taking a View and an Integer that returns Unit once both are usable; a static
 * INSTANCE is kept for reuse.
 */
package app.checkin;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyViewHandler extends Lambda<Unit> implements Function2<View, Integer, Unit> {
    public static final EmptyViewHandler INSTANCE = new EmptyViewHandler();

    public EmptyViewHandler() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(View view, Integer num) {
        // Unboxing runs first, so a null Integer throws NullPointerException before the View is
        // looked at; a null View then fails the Kotlin parameter check, whose exception names the
        // parameter.
        num.intValue();
        if (view != null) {
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
        throw null;
    }
}
