/*
 * Declares read and write access to five boolean flags and three string values; AppPreferences
 * implements it with each value backed by one SharedPreferences key.
 */
package app.pref;

public interface AppSettings {
    boolean isCoachCameraCompleted();

    void setCoachCameraCompleted(boolean z);

    boolean isCoachAssyCompleted();

    void setCoachAssyCompleted(boolean z);

    String getOldIdentityId();

    boolean isReviewRequested();

    boolean isTutorialCompleted();

    String getLocaleLanguageTag();

    String getNewIdentityId();

    boolean isCoachEquipmentCompleted();

    void setOldIdentityId(String str);

    void setReviewRequested(boolean z);

    void setCoachEquipmentCompleted(boolean z);

    void setNewIdentityId(String str);

    void setLocaleLanguageTag(String str);

    void setTutorialCompleted(boolean z);
}
