/*
 * No-op callback for a single Integer that unboxes its argument, so a null throws
 * NullPointerException, and then returns Unit; a static INSTANCE is kept for reuse.
 */
package app.checkin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyIntHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public static final EmptyIntHandler INSTANCE = new EmptyIntHandler();

    public EmptyIntHandler() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Integer num) {
        num.intValue();
        return Unit.INSTANCE;
    }
}
