/*
 * Per-frame step of RotateAnimator: each frame post-rotates the matrix about the fixed pivot by
 * degrees times (1 - progress), then calls the animator's onEnd callback.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RotateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final float degrees;
    public final Matrix matrix;
    public final float pivotX;
    public final float pivotY;
    public final RotateAnimator animator;

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        Number value = (Number)(!(it.getAnimatedValue() instanceof Float) ? null : it.getAnimatedValue());

        if (value != null) {
            float progress = value.floatValue();
            // Each rotation adds to those of previous frames, so the total turn is their sum;
            // example: degrees 90 adds 67.5 at progress 0.25 and 0 at progress 1.
            matrix.postRotate((float)(1 - progress) * degrees, pivotX, pivotY);
            Function0<Unit> callback = animator.onEnd;
            if (callback != null)
                callback.invoke();
        }

    }

    public RotateUpdateListener(RotateAnimator rad, Matrix m, float deg, float x, float y) {
        animator = rad;
        matrix = m;
        degrees = deg;
        pivotX = x;
        pivotY = y;
    }
}
