/*
 * Builds an animator whose 0..1 fraction drives a TranslateUpdateListener with deltaX and deltaY;
 * a set bit 8 of m selects a 300 ms default duration.
 */
package app.animation;

import android.graphics.Matrix;

import kotlin.jvm.internal.Intrinsics;

public final class TranslateAnimator extends MatrixAnimator {
    public TranslateAnimator(Matrix matrix, float deltaX, float deltaY, long duration, int m) {
        super();

        if ((m & 8) != 0)
            duration = 300L;

        if (matrix == null) {
            Intrinsics.checkNotNullParameter(null, "matrix");
            throw null;
        }

        setFloatValues(0F, 1F);
        setDuration(duration);

        addUpdateListener(new TranslateUpdateListener(this, matrix, deltaX, deltaY));
    }

}
