/*
 * Moves a point along a straight line while a ValueAnimator runs. On each frame it pushes the
 * interpolated (x, y) pair into the layout's ratio subject, so subscribers receive the moving
 * position.
 */
package app.marker.ui;

import android.animation.ValueAnimator;

import io.reactivex.subjects.BehaviorSubject;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class CurvePointUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BaseMarkerLayout layout;
    public final float fromX;
    public final float toX;
    public final float fromY;
    public final float toY;

    public CurvePointUpdateListener(BaseMarkerLayout baseMarkerLayout, float fromX, float toX, float fromY, float toY) {
        this.layout = baseMarkerLayout;
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Intrinsics.checkExpressionValueIsNotNull(valueAnimator, "it");
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (!(animatedValue instanceof Float)) {
            animatedValue = null;
        }
        Float fraction = (Float) animatedValue;
        // Animated values that are not Float are skipped without emitting, so the animator must
        // produce floats for anything to happen.
        if (fraction != null) {
            float floatValue = fraction.floatValue();
            // Worked example: fromX 0, toX 100, fromY 10, toY 20 at fraction 0.25 emits (25,
            // 12.5). Fraction 0 emits the start point and fraction 1 emits the end point.
            BehaviorSubject subject = this.layout.getRatioSubject();
            float one = 1;
            // Linear interpolation of both coordinates by the animated fraction
            subject.onNext(new Pair<>(Float.valueOf((this.fromX * (one - floatValue)) + (this.toX * floatValue)), Float.valueOf((this.fromY * (one - floatValue)) + (this.toY * floatValue))));
        }
    }
}
