/*
 * Builds an animator whose 0..1 fraction drives a RotateUpdateListener, which rotates the matrix
 * by a shrinking share of degrees about the fixed point (x, y).
 */
package app.animation;

import android.graphics.Matrix;

import kotlin.jvm.internal.Intrinsics;

public final class RotateAnimator extends MatrixAnimator {
    public RotateAnimator(Matrix matrix, float degrees, float x, float y, long duation, int m) {
        super();

        // a set bit 16 selects the default duration
        if ((m & 16) != 0) {
            duation = 400L;
        }

        if (matrix == null) {
            Intrinsics.checkNotNullParameter(null, "matrix");
            throw null;
        }

        setFloatValues(new float[]{0.0F, 1.0F});
        setDuration(duation);
        addUpdateListener(new RotateUpdateListener(this, matrix, degrees, x, y));
    }
}
