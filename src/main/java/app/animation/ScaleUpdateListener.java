/*
 * Per-frame step of ScaleAnimator. It derives a factor from the stored pivotX and the progress,
 * post-scales the matrix uniformly by that factor around (pivotY, scale), then calls the
 * animator's onEnd callback.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final float pivotX;
    public final float pivotY;
    public final Matrix matrix;
    public final float scale;
    public final ScaleAnimator animator;

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        Number value = (Number)(!(it.getAnimatedValue() instanceof Float) ? null : it.getAnimatedValue());
        if (value != null) {
            float progress = value.floatValue();
            // Example: pivotX 2 gives factor 2 at progress 0 and 1 at progress 1; since postScale
            // multiplies into the matrix, the factors of all frames accumulate.
            float factor = (1.0F - progress) * (pivotX / 2) + 1.0F;

            matrix.postScale(factor, factor, pivotY, scale);
            Function0<Unit> callback = animator.onEnd;
            if (callback != null) {
                callback.invoke();
            }
        }

    }

    public ScaleUpdateListener(ScaleAnimator anim, Matrix matrix, float x, float y, float scaleFactor) {
        animator = anim;
        this.matrix = matrix;
        pivotX = x;
        pivotY = y;
        scale = scaleFactor;
    }
}
