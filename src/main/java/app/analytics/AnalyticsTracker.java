/*
 * Declares the app's analytics hooks, one callback per user action or milestone, several keyed by
 * an assyId or equipment id; Phase gives each check-in kind the short string value that is sent as
 * its type.
 */
package app.analytics;

public interface AnalyticsTracker {
    enum Phase {
        TUTORIAL("tutorial"),

        LAUNCH("launch"),

        CHECK_IN("checkin");

        public final String value;

        Phase(String value) {
            this.value = value;
        }
    }

    void onTakePhotoButtonClick(int assyId); //点击拍照按钮

    void onCheckInShown(Phase type);

    void onAcquireAssy(int assyId);

    void onShowPriseAnnouncement();

    void onPriseHandedOver();

    void onLocationDetect();

    void onTakePhotoNavButtonClick(int assyId);

    void onTakePhotoCompleted(int assyId);

    void onAllEquipmentCompleted(); // 全装備のコレクション完了

    void onEquipmentCompleted(int equipmentId); // 装備のコレクション完了

    void onCheckInCompleted(Phase type);

    void onReset();
}
