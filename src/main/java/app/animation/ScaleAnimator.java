/*
 * Builds an animator whose 0..1 fraction drives a ScaleUpdateListener on the matrix; a set bit 16
 * of m selects the default 400 ms duration.
 */
package app.animation;

import android.graphics.Matrix;

import kotlin.jvm.internal.Intrinsics;

public final class ScaleAnimator extends MatrixAnimator {
    public ScaleAnimator(Matrix matrix, float x, float y, float scaleFactor, long duration, int m) {
        super();

        if ((m & 16) != 0)
            duration = 400L;

        if (matrix == null) {
            Intrinsics.checkNotNullParameter(null, "matrix");
            throw null;
        }

        setFloatValues(0F, 1F);
        setDuration(duration);
        addUpdateListener(new ScaleUpdateListener(this, matrix, x, y, scaleFactor));
    }

}
