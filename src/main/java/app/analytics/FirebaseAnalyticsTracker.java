/*
 * Sends each AnalyticsTracker callback to Firebase Analytics as a named event, after tagging the
 * user with the device model and manufacturer at construction. Id arguments become decimal strings
 * in a one-entry bundle under assy_id or equipment_id. Phase arguments go in as their value string
 * under type. Callbacks without arguments log with no parameters, and every method uses only the
 * analytics instance set in the constructor.
 */
package app.analytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class FirebaseAnalyticsTracker implements AnalyticsTracker {
    /**
     * The lint suppression silences only the MissingPermission check for this field; the instance
     * comes from FirebaseAnalytics.getInstance, which returns one shared object per app.
     */
    @SuppressLint("MissingPermission")
    public final FirebaseAnalytics analytics;

    public FirebaseAnalyticsTracker(Context context) {
        this.analytics = FirebaseAnalytics.getInstance(context);

        // Add additional information of device
        this.analytics.setUserProperty("device_model_name", Build.MODEL);
        this.analytics.setUserProperty("device_manufacturer_name", Build.MANUFACTURER);
    }

    @Override
    public void onTakePhotoButtonClick(int assyId) {
        // For example, assyId 42 is logged as take_photo_button_click with assy_id set to the
        // string "42", not to an integer.
        analytics.logEvent("take_photo_button_click", BundleKt.bundleOf(
                new Pair<>("assy_id", String.valueOf(assyId))
        ));
    }

    @Override
    public void onCheckInShown(AnalyticsTracker.Phase type) {
        // A null Phase throws NullPointerException naming type before any event is logged;
        // onCheckInCompleted has the same guard.
        if (type == null) {
            Intrinsics.checkNotNullParameter(type, "type");
            throw null;
        }

        // CHECK_IN is sent as "checkin", while TUTORIAL and LAUNCH are sent as their lower-case
        // names.
        analytics.logEvent("check_in_show", BundleKt.bundleOf(
                new Pair<>("type", type.value)
        ));
    }

    @Override
    public void onAcquireAssy(int assyId) {
        analytics.logEvent("acquire_assy", BundleKt.bundleOf(
                new Pair<>("assy_id", String.valueOf(assyId))
        ));
    }

    @Override
    public void onShowPriseAnnouncement() {
        analytics.logEvent("show_prise_announcement", null);
    }

    @Override
    public void onPriseHandedOver() {
        analytics.logEvent("handed_over_prise", null);
    }

    @Override
    public void onLocationDetect() { analytics.logEvent("location_detect", null);}

    @Override
    public void onTakePhotoNavButtonClick(int assyId) { analytics.logEvent("take_photo_navbutton_click", BundleKt.bundleOf(
            new Pair<>("assy_id", String.valueOf(assyId))
    ));}

    @Override
    public void onTakePhotoCompleted(int assyId) {analytics.logEvent("take_photo_completed", BundleKt.bundleOf(
                new Pair<>("assy_id", String.valueOf(assyId))
    ));}

    @Override
    public void onAllEquipmentCompleted() {analytics.logEvent("all_equipment_completion", null);}

    @Override
    public void onEquipmentCompleted(int equipmentId) {analytics.logEvent("equipment_completion", BundleKt.bundleOf(
            new Pair<>("equipment_id", String.valueOf(equipmentId))
    ));}

    @Override
    public void onCheckInCompleted(AnalyticsTracker.Phase type) {
        if (type == null) {
            Intrinsics.checkNotNullParameter(type, "type");
            throw null;
        }

        analytics.logEvent("check_in_completion", BundleKt.bundleOf(
                new Pair<>("type", type.value)
        ));
    }

    @Override
    public void onReset() {
        analytics.logEvent("reset", null);
    }
}
