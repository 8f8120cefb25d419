/*
 * Click listener for TutorialActivity whose kind picks the action. Kind 0 finishes the activity,
 * kind 1 passes the step count and true to the pager's w, and other kinds throw.
 */
package unnamed;

import android.view.View;

import jp.melbenix.dreamlinerexplorer.view.tutorial.TutorialActivity;

public final class TutorialClickListener implements View.OnClickListener {
    public final int kind;
    public final Object activity;

    public TutorialClickListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            var pager = TutorialActivity.getBinding((TutorialActivity) activity).pager;
            // The step count read from the activity is passed on unchanged as the pager argument.
            int skipToPage = TutorialActivity.getStepCount((TutorialActivity) activity);
            pager.w(skipToPage, true);
            return;
        }

        ((TutorialActivity) activity).finish();
    }
}
