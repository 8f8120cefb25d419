/*
 * Per-frame step of MoveAnimator. It linearly interpolates a position from the start point to the
 * target point by the animated fraction, then translates the matrix so the tracked point lands
 * exactly there. Because it first measures where the point currently sits, the move is absolute
 * rather than cumulative. After each frame it calls the animator's onEnd callback.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MoveUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final float startX;
    public final float targetX;
    public final float startY;
    public final float targetY;
    public final Matrix matrix;
    public final float scaleX;
    public final float scaleY;
    public final MoveAnimator animator;

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        // Any animated value that is not a Float counts as absent, and the frame is skipped.
        Number value = (Number)(!(it.getAnimatedValue() instanceof Float) ? null : it.getAnimatedValue());
        if (value != null) {
            float progress = value.floatValue();

            // Example: startX 10, targetX 50 and progress 0.5 give newX 30.
            float newX = startX * (float)(1 - progress) + targetX * progress;
            float newY = startY * (float)(1 - progress) + targetY * progress;

            Matrix m = matrix;

            // current position of the point (scaleX, scaleY) mapped through the matrix
            float[] values = new float[9];
            matrix.getValues(values);
            Float el = Float.valueOf(values[0] * scaleX + values[1] * scaleY);
            el += Float.valueOf(values[2]);

            float[] values1 = new float[9];
            m.getValues(values1);
            Float el1 = Float.valueOf(values1[4] * scaleY + values1[3] * scaleX);
            el1 += values1[5];


            Float oldX = Float.valueOf(el.floatValue()), oldY = Float.valueOf(el1.floatValue());
            // If the point currently sits at x 25, this translates by 5 and places it at 30,
            // whatever earlier frames did.
            m.postTranslate(newX - oldX, newY - oldY);
            Function0<Unit> callback = animator.onEnd;
            if (callback != null) {
                callback.invoke();
            }

        }

    }

    public MoveUpdateListener(MoveAnimator anim, float startX, float targetX, float startY, float targetY, Matrix m, float stretchFactorX, float stretchFactorY) {
        this.animator = anim;
        this.startX = startX;
        this.targetX = targetX;
        this.startY = startY;
        this.targetY = targetY;
        this.matrix = m;
        this.scaleX = stretchFactorX;
        this.scaleY = stretchFactorY;
    }
}
