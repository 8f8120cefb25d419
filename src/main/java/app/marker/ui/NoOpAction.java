package app.marker.ui;

import kotlin.Unit;
import n.q.b.a;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements a<Unit> {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    /**
     * Has no side effect; always returns the shared Unit.INSTANCE value.
     */
    @Override
    public Object a() {
        return Unit.INSTANCE;
    }
}
