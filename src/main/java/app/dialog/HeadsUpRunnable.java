/*
 * Runnable that hides the HeadsUpNotificationView it was built with each time it runs.
 */
package app.dialog;

import jp.melbenix.dreamlinerexplorer.view.common.HeadsUpNotificationView;

public final class HeadsUpRunnable implements Runnable {
    public final HeadsUpNotificationView view;

    public HeadsUpRunnable(HeadsUpNotificationView view) { this.view = view; }

    @Override
    public final void run() { HeadsUpNotificationView.hide(this.view); }
}
