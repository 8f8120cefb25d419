package app.marker.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReturnUnitFunction extends Lambda<Unit> implements Function0<Unit> {
    public static final ReturnUnitFunction INSTANCE = new ReturnUnitFunction();

    public ReturnUnitFunction() {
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
