/*
 * Opens SubjectActivity from HomeActivity with a scene transition on the subject root, ignoring
 * further clicks for about one second after each accepted click.
 */
package app.ui.click;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.view.home.HomeActivity;
import jp.melbenix.dreamlinerexplorer.view.subject.SubjectActivity;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import kotlin.jvm.internal.Intrinsics;

public abstract class DebouncedClickListener implements View.OnClickListener {
    /**
     * The flag is static, so a click on any subclass instance blocks all of them until
     * ClickResetTask runs.
     */
    public static boolean clickEnabled = true;

    @Override
    public void onClick(View view) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "v");
            throw null;
        } else if (clickEnabled) {
            // Ignore further clicks until the reset task runs
            clickEnabled = false;
            // Example: clicks at 0 ms and 400 ms start only one activity. A click at 1100 ms is
            // accepted again, once the posted reset has run.
            view.postDelayed(ClickResetTask.INSTANCE, 1000L);
            // The clicked view must sit in HomeActivity. Any other host throws ClassCastException
            // after clicks are already disabled, and the reset is still pending.
            HomeActivity homeActivity = (HomeActivity) view.getContext();
            // subjectRoot is paired with the transition_root_subject name as the shared element,
            // so the target screen needs the same transition name to animate from it.
            ConstraintLayout constraintLayout = HomeActivity.bindingOf(homeActivity).subjectRoot;
            Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "binding.subjectRoot");
            if (homeActivity != null) {
                homeActivity.startActivity(new Intent(homeActivity, SubjectActivity.class), ActivityOptionsCompat.makeSceneTransitionAnimation(homeActivity, new Pair<>(constraintLayout, homeActivity.getString(R.string.transition_root_subject))).toBundle());
            } else {
                Intrinsics.checkNotNullParameter(null, "activity");
                throw null;
            }
        }
    }
}
