package app.analytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.google.firebase.analytics.FirebaseAnalytics;

import n.e;
import app.util.arrays.g_2;

public final class FirebaseAnalyticsTracker implements AnalyticsTracker {
    @SuppressLint("MissingPermission")
    public final FirebaseAnalytics analytics;

    /**
     * The two device properties are set once, each time a tracker is constructed, before any event
     * is logged.
     */
    public FirebaseAnalyticsTracker(Context context) {
        this.analytics = FirebaseAnalytics.getInstance(context);

        // Add additional information of device
        this.analytics.setUserProperty("device_model_name", Build.MODEL);
        this.analytics.setUserProperty("device_manufacturer_name", Build.MANUFACTURER);
    }

    @Override
    public void onTakePhotoButtonClick(int assyId) {
        // Ids are logged as strings: assyId 42 is sent as "42".
        analytics.logEvent("take_photo_button_click", i.h.b.g_2.d(
                new e("assy_id", String.valueOf(assyId))
        ));
    }

    @Override
    public void onCheckInShown(AnalyticsTracker.Phase type) {
        // A null phase throws before anything is logged, so no check_in_show event goes out
        // without a type.
        if (type == null) {
            g_2.e("type");
            throw null;
        }

        analytics.logEvent("check_in_show", i.h.b.g_2.d(
                new e("type", type.value)
        ));
    }

    @Override
    public void onAcquireAssy(int assyId) {
        analytics.logEvent("acquire_assy", i.h.b.g_2.d(
                new e("assy_id", String.valueOf(assyId))
        ));
    }

    @Override
    public void onShowPriseAnnouncement() {
        // Events with no parameters pass null rather than an empty parameter set.
        analytics.logEvent("show_prise_announcement", null);
    }

    @Override
    public void onPriseHandedOver() {
        // Event names are the keys in the analytics data. Renaming one, including the "prise"
        // spelling, starts a separate event.
        analytics.logEvent("handed_over_prise", null);
    }

    @Override
    public void onLocationDetect() { analytics.logEvent("location_detect", null);}

    @Override
    public void onTakePhotoNavButtonClick(int assyId) { analytics.logEvent("take_photo_navbutton_click", i.h.b.g_2.d(
            new e("assy_id", String.valueOf(assyId))
    ));}

    @Override
    public void onTakePhotoCompleted(int assyId) {analytics.logEvent("take_photo_completed", i.h.b.g_2.d(
                new e("assy_id", String.valueOf(assyId))
    ));}

    @Override
    public void onAllEquipmentCompleted() {analytics.logEvent("all_equipment_completion", null);}

    @Override
    public void onEquipmentCompleted(int equipmentId) {analytics.logEvent("equipment_completion", i.h.b.g_2.d(
            new e("equipment_id", String.valueOf(equipmentId))
    ));}

    /**
     * Same null rule as onCheckInShown: nothing is logged for a null phase.
     */
    @Override
    public void onCheckInCompleted(AnalyticsTracker.Phase type) {
        if (type == null) {
            g_2.e("type");
            throw null;
        }

        analytics.logEvent("check_in_completion", i.h.b.g_2.d(
                new e("type", type.value)
        ));
    }

    @Override
    public void onReset() {
        analytics.logEvent("reset", null);
    }
}
