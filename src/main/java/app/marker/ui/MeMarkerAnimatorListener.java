/*
 * Animator update listener that applies each animated Float as both the X and Y scale of the
 * marker view's outer area image, so the image scales uniformly.
 */
package app.marker.ui;

import android.animation.ValueAnimator;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import jp.melbenix.dreamlinerexplorer.view.find.MeMarkerView;

public final class MeMarkerAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final MeMarkerView markerView;

    public MeMarkerAnimatorListener(MeMarkerView meMarkerView) {
        this.markerView = meMarkerView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Intrinsics.checkExpressionValueIsNotNull(valueAnimator, "it");
        Object animatedValue = valueAnimator.getAnimatedValue();
        // A value that is not a Float, such as an Integer from an int animator, is dropped rather
        // than cast, and that frame leaves the scale unchanged.
        if (!(animatedValue instanceof Float)) {
            animatedValue = null;
        }
        Float scale = (Float) animatedValue;
        if (scale != null) {
            float floatValue = scale.floatValue();
            ImageView imageView = this.markerView.binding.outerArea;
            imageView.setScaleX(floatValue);
            // Example: a value of 1.5 draws the image at one and a half times its size around its
            // pivot on both axes.
            imageView.setScaleY(floatValue);
        }
    }
}
