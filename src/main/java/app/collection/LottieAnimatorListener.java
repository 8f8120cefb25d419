/*
 * Animator listener for a Lottie animation view. On the first repeat it narrows playback to frames
 * 160 through 220 and then removes all animator listeners, this one included, so later repeats
 * loop only that range without further callbacks. Its other callbacks do nothing beyond rejecting
 * a null animator.
 */
package app.collection;

import android.animation.Animator;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.internal.Intrinsics;

public final class LottieAnimatorListener implements Animator.AnimatorListener {

    public final LottieAnimationView animationView;

    public LottieAnimatorListener(LottieAnimationView lottieAnimationView) {
        this.animationView = lottieAnimationView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        if (animator == null) {
            Intrinsics.checkNotNullParameter(null, "animator");
            throw null;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        if (animator == null) {
            Intrinsics.checkNotNullParameter(null, "animator");
            throw null;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        if (animator != null) {
            // Removing the listeners right after setting the range makes the change happen once;
            // without the removal every repeat would set the range again.
            this.animationView.setMinAndMaxFrame(160, 220);
            this.animationView.removeAllAnimatorListeners();
            return;
        }
        Intrinsics.checkNotNullParameter(null, "animator");
        throw null;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        if (animator == null) {
            Intrinsics.checkNotNullParameter(null, "animator");
            throw null;
        }
    }
}
