/*
 * Click listener that hides the HeadsUpNotificationView it was built with, whatever view was
 * clicked.
 */
package app.dialog;

import android.view.View;

import jp.melbenix.dreamlinerexplorer.view.common.HeadsUpNotificationView;

public final class HeadsUpClickListener implements View.OnClickListener {
    public final HeadsUpNotificationView view;

    public HeadsUpClickListener(HeadsUpNotificationView view) { this.view = view; }

    @Override
    public final void onClick(View view) { HeadsUpNotificationView.hide(this.view); }
}
