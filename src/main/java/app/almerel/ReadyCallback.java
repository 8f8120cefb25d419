/*
 * Handles a tap on the coach-mark spotlight. It dismisses the spotlight, stores in app preferences
 * that camera coaching is complete, and then asks the activity to show its detected notification.
 */
package app.almerel;

import kotlin.jvm.internal.Intrinsics;

import jp.melbenix.dreamlinerexplorer.view.almerel.AlmeRelActivity;

public final class ReadyCallback extends com.getkeepsafe.taptargetview.TapTargetView.Listener {
    public final AlmeRelActivity activity;

    @Override
    public void onTargetClick(com.getkeepsafe.taptargetview.TapTargetView spotlight) {
        spotlight.dismiss(true);
        EquipmentViewModel viewModel = this.activity.viewModel;
        // The activity's viewModel must be set before the target is tapped. Otherwise the
        // uninitialized-property exception is thrown after dismissal, and the flag is never saved.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        viewModel.getAppPref().setCoachCameraCompleted(true);
        this.activity.showDetectedNotification();
    }

    public ReadyCallback(AlmeRelActivity activity) {
        this.activity = activity;
    }
}
