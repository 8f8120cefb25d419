/*
 * Closes the given activity on any click, whatever view was clicked.
 */
package app.almerel;

import android.view.View;

import jp.melbenix.dreamlinerexplorer.view.almerel.AlmeRelActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final AlmeRelActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.finish();
    }

    public FinishClickListener(AlmeRelActivity activity) {
        this.activity = activity;
    }
}
