/*
 * Builds an animator that moves the matrix-mapped position of the point (factor1, factor2) to
 * (targetX, targetY). The constructor records the start position and hands each frame to a
 * MoveUpdateListener.
 */
package app.animation;

import android.graphics.Matrix;

import kotlin.jvm.internal.Intrinsics;

public final class MoveAnimator extends MatrixAnimator {

    public MoveAnimator(Matrix matrix, float targetX, float targetY, float factor1, float factor2, long animDuration, int m) {
        super();
        // Bit 32 of m selects the default 400 ms duration, overriding animDuration.
        if ((m & 32) != 0) {
            animDuration = 400L;
        }

        if (matrix == null) {
            Intrinsics.checkNotNullParameter(null, "matrix");
            throw null;
        }

        // Only a 0..1 progress fraction is animated; the listener turns it into positions.
        setFloatValues(new float[]{0.0F, 1.0F});
        setDuration(animDuration);

        // start position: the point (factor1, factor2) mapped through the matrix
        float[] values = new float[9];
        matrix.getValues(values);
        // Example: an identity matrix translated by (5, 0) with point (10, 20) gives a start of
        // (15, 20).
        Number firstX = Float.valueOf(values[0] * factor1 + values[1] * factor2 + values[2]);
        float[] values1 = new float[9];
        matrix.getValues(values1);
        Number firstY = Float.valueOf(values1[4] * factor2 + values1[3] * factor1 + values1[5]);
        float startX = firstX.floatValue();
        float startY = firstY.floatValue();
        addUpdateListener(new MoveUpdateListener(this, startX, targetX, startY, targetY, matrix, factor1, factor2));
    }
}
