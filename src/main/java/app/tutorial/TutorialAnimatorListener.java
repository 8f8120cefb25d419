/*
 * Lottie animator listener for a tutorial animation. On the first repeat it narrows playback to
 * the step's frame range, then detaches every listener from the view so the narrowing happens
 * once. The other callbacks only reject a null animator.
 */
package app.tutorial;

import android.animation.Animator;

import com.airbnb.lottie.LottieAnimationView;

public final class TutorialAnimatorListener implements Animator.AnimatorListener {
    public final TutorialFragment fragment;
    public final LottieAnimationView view;

    public void onAnimationCancel(Animator animator) {
        if (animator == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "animator");
            throw null;
        }
    }

    public void onAnimationEnd(Animator animator) {
        if (animator == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "animator");
            throw null;
        }
    }

    public void onAnimationStart(Animator animator) {
        if (animator == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "animator");
            throw null;
        }
    }

    public TutorialAnimatorListener(LottieAnimationView lottieAnimationView, TutorialFragment tutorialFragment) {
        this.view = lottieAnimationView;
        this.fragment = tutorialFragment;
    }

    public void onAnimationRepeat(Animator animator) {
        if (animator == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "animator");
            throw null;
        }
        // After the first pass, loop only the step's frame range
        Integer num = this.fragment.getStep().startFrame;
        // Example: for SECOND the view then loops frames 27 to 66; a step without a startFrame
        // keeps looping the full animation.
        if (num != null) {
            this.view.setMinAndMaxFrame(num.intValue(), this.fragment.getStep().endFrame);
        }
        // This removes this listener too, so later repeats do not reset the range.
        this.view.removeAllAnimatorListeners();
    }
}
