/*
 * Per-frame step of TranslateAnimator: each frame post-translates the matrix by one hundredth of
 * the deltas times (1 - progress), then calls the animator's onEnd callback.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TranslateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Matrix matrix;
    public final TranslateAnimator animator;
    public final float deltaX;
    public final float deltaY;

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        Number value = (Number)(!(it.getAnimatedValue() instanceof Float) ? null : it.getAnimatedValue());
        if (value != null) {
            float progress = value.floatValue();
            // The shifts add up over frames and shrink to zero as progress reaches 1; example:
            // deltaX 200 at progress 0.5 moves 1 unit this frame.
            matrix.postTranslate(deltaX / 100 * (1 - progress), deltaY / 100 * (1 - progress));
            Function0<Unit> callback = animator.onEnd;
            if (callback != null) {
                callback.invoke();
            }
        }

    }

    public TranslateUpdateListener(TranslateAnimator anim, Matrix m, float dX, float dY) {
        animator = anim;
        matrix = m;
        deltaX = dX;
        deltaY = dY;
    }
}
