package app.marker.ui;

import kotlin.Unit;
import n.q.b.a;
import kotlin.jvm.internal.Lambda;

public final class ReturnUnitFunction extends Lambda implements a<Unit> {
    public static final ReturnUnitFunction INSTANCE = new ReturnUnitFunction();

    public ReturnUnitFunction() {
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
