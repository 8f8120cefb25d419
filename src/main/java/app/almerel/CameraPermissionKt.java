/*
 * Gates the activity's camera launch behind a runtime permission check. If every permission in
 * cameraPermissions is already granted, the activity's launchCamera runs at once. Otherwise the
 * system is asked for them with request code 1, and the answer arrives in the activity's
 * permission-result callback.
 */
package app.almerel;

import androidx.core.app.ActivityCompat;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import permissions.dispatcher.PermissionUtils;

import jp.melbenix.dreamlinerexplorer.view.almerel.AlmeRelActivity;

public final class CameraPermissionKt {
    public static final String[] cameraPermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    // Launches the camera when the permissions are already granted, otherwise requests them.
    public static final void launchCamera(AlmeRelActivity activity) {
        // A null activity fails fast with Kotlin's null-parameter exception before any permission
        // work.
        if (activity == null) {
            Intrinsics.checkNotNullParameter(null, "$this$launchCameraWithPermissionCheck");
            throw null;
        }

        String[] permissions = cameraPermissions;
        if (PermissionUtils.hasSelfPermissions(activity, Arrays.copyOf(permissions, permissions.length))) {
            activity.launchCamera();
        } else {
            // The activity's result handling must check this same request code 1.
            ActivityCompat.requestPermissions(activity, cameraPermissions, 1);
        }

    }
}
