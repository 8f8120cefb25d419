/*
 * Toolbar menu handler for the activity. Only the camera item is consumed: it starts the
 * permission-gated camera launch and then logs the tap with the activity's assy id.
 */
package app.almerel;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import kotlin.jvm.internal.Intrinsics;

import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.view.almerel.AlmeRelActivity;

public final class CameraMenuListener implements Toolbar.OnMenuItemClickListener {
    public final AlmeRelActivity activity;

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Returning false reports the click as unhandled, so the toolbar can pass other items on.
        if (it.getItemId() != R.id.camera) {
            return false;
        } else {
            CameraPermissionKt.launchCamera(this.activity);
            // This is logged whether the camera opened or a permission request was shown instead.
            this.activity.getAnalytics().onTakePhotoNavButtonClick(this.activity.getAssyId());
            return true;
        }
    }

    public CameraMenuListener(AlmeRelActivity activity) {
        this.activity = activity;
    }
}
