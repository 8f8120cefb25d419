/*
 * Per-frame step of ScaleAroundAnimator. It divides the animated scale by the matrix's current
 * scale and post-scales by that ratio around the fixed pivot. The matrix therefore reaches the
 * animated scale exactly on each frame instead of compounding. Afterwards the animator's onEnd
 * callback runs.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ScaleAroundUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final float pivotX;
    public final float pivotY;
    public final Matrix matrix;
    public final ScaleAroundAnimator animator;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        Intrinsics.checkExpressionValueIsNotNull(animator, "it");
        // Non-Float animated values skip the frame.
        Number value = (Number)(!(animator.getAnimatedValue() instanceof Float) ? null : animator.getAnimatedValue());
        if (value != null) {
            float scale = value.floatValue();
            Matrix matrix = this.matrix;

            float[] values = new float[9];
            matrix.getValues(values);
            float matrixCurrentScale = (float) Math.sqrt((float) Math.pow(values[0], 2.0) + (float) Math.pow(values[1], 2.0));
            // Example: a current scale of 2 and an animated 3 give factor 1.5, leaving the matrix
            // at scale 3.
            float factor = scale / matrixCurrentScale;
            matrix.postScale(factor, factor, pivotX, pivotY);
            Function0<Unit> callback = this.animator.onEnd;
            if (callback != null) {
                callback.invoke();
            }
        }
    }

    public ScaleAroundUpdateListener(ScaleAroundAnimator anim, Matrix matrix, float pX, float pY) {
        this.animator = anim;
        this.matrix = matrix;
        this.pivotX = pX;
        this.pivotY = pY;
    }
}
