/*
 * Tutorial page that plays one TutorialStep's Lottie animation. The step comes from the
 * Serializable "Step" argument and is read lazily. onCreateView inflates the layout and loads the
 * step's animation file. For steps with showText set it calls showStepText, which shows the title
 * and starts playback with a listener that narrows the loop range after the first pass.
 * showStepText needs the binding, so it works only after onCreateView has run.
 */
package app.tutorial;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;

import app.databinding.LottieEmptyBinding;

import jp.melbenix.dreamlinerexplorer.R;

import kotlin.Lazy;

public final class TutorialFragment extends Fragment {
    public LottieEmptyBinding binding;
    /**
     * Resolved once, on the first getStep(); the fragment must be created with a "Step" argument.
     */
    public final Lazy step;

    public TutorialFragment() {
        final class StepInitializer extends kotlin.jvm.internal.Lambda<TutorialStep> implements kotlin.jvm.functions.Function0<TutorialStep> {
            @Override
            public TutorialStep invoke() {
                Bundle bundle = TutorialFragment.this.getArguments();
                TutorialStep tutorialStep = (TutorialStep) (bundle != null ? bundle.getSerializable("Step") : null);
                if (tutorialStep != null) {
                    return tutorialStep;
                }
                // A missing bundle or argument fails here, on the first getStep() call.
                throw new IllegalArgumentException();
            }

            StepInitializer() {
                super(0);
            }
        }
        step = kotlin.LazyKt.lazy(new StepInitializer());
    }

    public final TutorialStep getStep() {
        return (TutorialStep) this.step.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            LottieEmptyBinding lottieEmptyBinding = (LottieEmptyBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_tutorial, viewGroup, false);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(lottieEmptyBinding, "FragmentTutorialBinding.\u2026flater, container, false)");
            this.binding = lottieEmptyBinding;
            if (lottieEmptyBinding != null) {
                lottieEmptyBinding.lottieView.setAnimation(getStep().file);
                // Of the current steps only FIRST has showText set, so the others show no text and
                // do not start playback from here.
                if (getStep().showText) {
                    showStepText();
                }
                return lottieEmptyBinding.getRoot();
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "inflater");
        throw null;
    }

    public final void showStepText() {
        LottieEmptyBinding lottieEmptyBinding = this.binding;
        if (lottieEmptyBinding != null) {
            TextView textView = lottieEmptyBinding.messageText;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "binding.textExplain");
            textView.setText(getResources().getString(getStep().titleRes));
            LottieEmptyBinding lottieEmptyBinding2 = this.binding;
            if (lottieEmptyBinding2 != null) {
                LottieAnimationView lottieAnimationView = lottieEmptyBinding2.lottieView;
                // Resetting the minimum frame makes the first pass start at frame 0; the listener
                // narrows the range on the first repeat.
                lottieAnimationView.setMinFrame(0);
                Animator animator = new ValueAnimator();
                TutorialAnimatorListener listener = new TutorialAnimatorListener(lottieAnimationView, this);
                animator.addListener(listener);
                // The listener is attached to the view so onAnimationRepeat fires for this
                // animation.
                lottieAnimationView.addAnimatorListener(listener);
                // Example: FIRST has repeatCount 0 and plays once, while SECOND and THIRD use
                // Integer.MAX_VALUE and loop.
                lottieAnimationView.setRepeatCount(getStep().repeatCount);
                lottieAnimationView.playAnimation();
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
