package app.marker.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    /**
     * Has no side effect; always returns the shared Unit.INSTANCE value.
     */
    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
