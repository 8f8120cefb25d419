package app.pref;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.arrays.j_2;
import app.util.arrays.r_2;
import app.util.arrays.s_2;
import n.t.f;

/**
 * Backs AppSettings with the SharedPreferences file "AppPref". Each setting is a PrefDelegate that
 * reads its key once at construction and then caches it.
 */
public final class AppPreferences implements AppSettings {
    public final SharedPreferences preferences;
    public final PrefDelegate<Boolean> tutorialCompleted;
    public final PrefDelegate<Boolean> coachEquipmentCompleted;
    public final PrefDelegate<Boolean> coachAssyCompleted;
    public final PrefDelegate<Boolean> coachCameraCompleted;
    public final PrefDelegate<Boolean> reviewRequested;
    public final PrefDelegate<String> localeLanguageTag;
    public final PrefDelegate<String> oldIdentityId;
    public final PrefDelegate<String> newIdentityId;

    @Override
    public boolean isTutorialCompleted() {
        // Each accessor pair uses its own properties index, 0 to 7, in the order the static block
        // fills them.
        return tutorialCompleted.b(this, properties[0]);
    }

    @Override
    public void setTutorialCompleted(boolean newValue) {
        tutorialCompleted.a(this, properties[0], newValue);
    }

    @Override
    public boolean isCoachEquipmentCompleted() {
        return coachEquipmentCompleted.b(this, properties[1]);
    }

    @Override
    public void setCoachEquipmentCompleted(boolean newValue) {
        coachEquipmentCompleted.a(this, properties[1], newValue);
    }

    @Override
    public boolean isCoachAssyCompleted() {
        return coachAssyCompleted.b(this, properties[2]);
    }

    @Override
    public void setCoachAssyCompleted(boolean newValue) {
        coachAssyCompleted.a(this, properties[2], newValue);
    }

    @Override
    public boolean isCoachCameraCompleted() {
        return coachCameraCompleted.b(this, properties[3]);
    }

    @Override
    public void setCoachCameraCompleted(boolean newValue) {
        coachCameraCompleted.a(this, properties[3], newValue);
    }

    @Override
    public boolean isReviewRequested() {
        return reviewRequested.b(this, properties[4]);
    }

    @Override
    public void setReviewRequested(boolean newValue) {
        reviewRequested.a(this, properties[4], newValue);
    }

    @Override
    public String getLocaleLanguageTag() {
        return localeLanguageTag.b(this, properties[5]);
    }

    @Override
    public void setLocaleLanguageTag(String newValue) {
        localeLanguageTag.a(this, properties[5], newValue);
    }

    @Override
    public String getOldIdentityId() {
        return oldIdentityId.b(this, properties[6]);
    }

    @Override
    public void setOldIdentityId(String newValue) {
        oldIdentityId.a(this, properties[6], newValue);
    }

    @Override
    public String getNewIdentityId() {
        return newIdentityId.b(this, properties[7]);
    }

    @Override
    public void setNewIdentityId(String newValue) {
        newIdentityId.a(this, properties[7], newValue);
    }

    public AppPreferences(Context context) {
        // Mode 0 is MODE_PRIVATE.
        this.preferences = context.getSharedPreferences("AppPref", 0);
        // These strings are the stored keys. Renaming one loses any value already saved under the
        // old key.
        this.tutorialCompleted = createBoolPref("isTutorialCompleted", false);
        this.coachEquipmentCompleted = createBoolPref("isCoachEquipmentCompleted", false);
        this.coachAssyCompleted = createBoolPref("isCoachAssyCompleted", false);
        this.coachCameraCompleted = createBoolPref("isCoachCameraCompleted", false);
        this.reviewRequested = createBoolPref("isReviewRequested", false);
        // String settings default to the empty string when absent, so getters never return null.
        this.localeLanguageTag = createStringPref("localeLanguageTag", "");
        this.oldIdentityId = createStringPref("oldIdentityId", "");
        this.newIdentityId = createStringPref("newIdentityId", "");
    }

    /**
     * The same key goes to the delegate and to the reader and writer. The reader and writer use
     * their own copy, so all three must agree.
     */
    public final PrefDelegate<Boolean> createBoolPref(String key, boolean defaultValue) {
        return new PrefDelegate<>(preferences, key, new BoolReader(key, defaultValue), new BoolWriter(key), defaultValue);
    }

    public final PrefDelegate<String> createStringPref(String key, String defaultValue) {
        return new PrefDelegate<>(preferences, key, new StringReader(key, defaultValue), new StringWriter(key), defaultValue);
    }

    /**
     * PrefDelegate only checks that an entry is non-null, but every accessor index from 0 to 7
     * must exist or the access throws.
     */
    public static final f[] properties;

    static {
        f[] props = new f[8];
        j_2 pref = new j_2(r_2.a(AppPreferences.class), "isTutorialCompleted", "isTutorialCompleted()Z");
        s_2 factory = r_2.a;
        // getClass() is called only so that a null factory throws here.
        factory.getClass();
        props[0] = pref;

        pref = new j_2(r_2.a(AppPreferences.class), "isCoachEquipmentCompleted", "isCoachEquipmentCompleted()Z");
        factory.getClass();
        props[1] = pref;

        pref = new j_2(r_2.a(AppPreferences.class), "isCoachAssyCompleted", "isCoachAssyCompleted()Z");
        factory.getClass();
        props[2] = pref;

        pref = new j_2(r_2.a(AppPreferences.class), "isCoachCameraCompleted", "isCoachCameraCompleted()Z");
        factory.getClass();
        props[3] = pref;

        pref = new j_2(r_2.a(AppPreferences.class), "isReviewRequested", "isReviewRequested()Z");
        factory.getClass();
        props[4] = pref;

        pref = new j_2(r_2.a(AppPreferences.class), "localeLanguageTag", "getLocaleLanguageTag()Ljava/lang/String;");
        factory.getClass();
        props[5] = pref;

        pref = new j_2(r_2.a(AppPreferences.class), "oldIdentityId", "getOldIdentityId()Ljava/lang/String;");
        factory.getClass();
        props[6] = pref;

        pref = new j_2(r_2.a(AppPreferences.class), "newIdentityId", "getNewIdentityId()Ljava/lang/String;");
        factory.getClass();
        props[7] = pref;
        properties = props;
    }
}
