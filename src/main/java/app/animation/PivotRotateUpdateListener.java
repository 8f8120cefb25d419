/*
 * Per-frame step of PivotRotateAnimator. It reads the matrix's current rotation and rotates by the
 * difference to the animated angle around the mapped pivot, so each frame sets the angle rather
 * than adding to it. It then calls the animator's onEnd callback.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PivotRotateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Matrix matrix;
    public final float pivotX;
    public final float pivotY;
    public final PivotRotateAnimator animator;

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        Number value = (Number)(!(it.getAnimatedValue() instanceof Float) ? null: it.getAnimatedValue());


        if (value != null) {
            float angle = value.floatValue();
            Matrix m = matrix;
            float x = pivotX;
            float y = pivotY;
            // pivot point mapped through the current matrix
            float[] values = new float[9];
            m.getValues(values);
            // The pivot is mapped through the current matrix on every frame, so it reflects any
            // change applied in the meantime.
            float px = values[0] * x + values[1] * y + values[2];
            float py = values[3] * x + values[4] * y + values[5];
            // current rotation of the matrix in degrees
            float currentAngle = -1 * (float) Math.atan2((double)values[1], (double)values[0]) * (float)(180 / 3.141592653589793);

            // Example: a current angle of 30 and an animated 45 rotate by 15; values[0] 0 with
            // values[1] -1 reads as 90.
            m.postRotate(angle - currentAngle, px, py);

            Function0<Unit> callback = animator.onEnd;
            if (callback != null)
                callback.invoke();
        }

    }

    public PivotRotateUpdateListener(PivotRotateAnimator anim, Matrix m, float x, float y) {
        animator = anim;
        matrix = m;
        pivotX = x;
        pivotY = y;
    }
}
