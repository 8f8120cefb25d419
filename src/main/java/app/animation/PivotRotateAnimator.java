/*
 * Builds an animator that rotates the matrix to an absolute angle of degrees about the point (x,
 * y). The animated value runs from the matrix's present angle to the target, and a
 * PivotRotateUpdateListener applies it.
 */
package app.animation;

import android.graphics.Matrix;

import kotlin.jvm.internal.Intrinsics;

public final class PivotRotateAnimator extends MatrixAnimator {

    public PivotRotateAnimator(Matrix matrix, float degrees, float x, float y, long d, int m) {
        super();

        // Bit 16 of m selects the default 400 ms duration.
        if ((m & 16) != 0)
            d = 400L;

        if (matrix == null) {
            Intrinsics.checkNotNullParameter(null, "matrix");
            throw null;
        }

        // animates from the matrix's current rotation in degrees to the target
        float[] values = new float[9];
        matrix.getValues(values);
        float currentAngle = -1 * (float) Math.atan2((double) values[1], (double) values[0]) * (float)(180 / 3.141592653589793);

        setFloatValues(new float[]{currentAngle, degrees});
        setDuration(d);
        addUpdateListener(new PivotRotateUpdateListener(this, matrix, x, y));
    }
}
