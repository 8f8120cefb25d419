package app.animation;

import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class MatrixAnimator extends ValueAnimator {
    // Invoked after every animation frame has been applied to the matrix.
    public Function0<Unit> onEnd;

    public MatrixAnimator() {
        super();
        // Every subclass decelerates, so most of the change happens early in the duration.
        setInterpolator(new DecelerateInterpolator());
    }
}
