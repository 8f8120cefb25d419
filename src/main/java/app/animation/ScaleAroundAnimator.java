/*
 * Builds an animator that scales the matrix to an absolute scale of endScale about (pX, pY),
 * starting from the matrix's present scale.
 */
package app.animation;

import android.graphics.Matrix;

import kotlin.jvm.internal.Intrinsics;

public final class ScaleAroundAnimator extends MatrixAnimator {
    public ScaleAroundAnimator(Matrix matrix, float endScale, float pX, float pY, long d, int m) {
        super();

        if ((m & 16) != 0)
            d = 400L;

        if (matrix == null) {
            Intrinsics.checkNotNullParameter(null, "matrix");
            throw null;
        }
        // animates from the matrix's current scale to endScale
        float[] values = new float[9];
        matrix.getValues(values);
        // The scale is the length of the vector (values[0], values[1]), so a rotation does not
        // change it; example: 0.6 and 0.8 give 1.
        float currentScale = (float) Math.sqrt((float) Math.pow(values[0], 2.0) + (float) Math.pow(values[1], 2.0));
        setFloatValues(new float[]{currentScale, endScale});
        setDuration(d);
        addUpdateListener(new ScaleAroundUpdateListener(this, matrix, pX, pY));
    }
}
