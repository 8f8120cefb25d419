/*
 * Stores onboarding flags, a locale tag and two identity ids in the "AppPref" SharedPreferences
 * file. Each value is a PrefDelegate that reads its key once at construction and then serves a
 * cached copy. Setters write through an editor and update that cache. Each accessor passes a
 * KProperty from the static properties array at a fixed index.
 */
package app.pref;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Values that other code writes to the same file after construction are not seen here, because
 * reads come from each delegate's cache.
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
        // The delegate only null-checks the property, so the array entry does not select the
        // stored key; the delegate field does.
        return tutorialCompleted.getValue(this, properties[0]);
    }

    @Override
    public void setTutorialCompleted(boolean newValue) {
        tutorialCompleted.setValue(this, properties[0], newValue);
    }

    @Override
    public boolean isCoachEquipmentCompleted() {
        return coachEquipmentCompleted.getValue(this, properties[1]);
    }

    @Override
    public void setCoachEquipmentCompleted(boolean newValue) {
        coachEquipmentCompleted.setValue(this, properties[1], newValue);
    }

    @Override
    public boolean isCoachAssyCompleted() {
        return coachAssyCompleted.getValue(this, properties[2]);
    }

    @Override
    public void setCoachAssyCompleted(boolean newValue) {
        coachAssyCompleted.setValue(this, properties[2], newValue);
    }

    @Override
    public boolean isCoachCameraCompleted() {
        return coachCameraCompleted.getValue(this, properties[3]);
    }

    @Override
    public void setCoachCameraCompleted(boolean newValue) {
        coachCameraCompleted.setValue(this, properties[3], newValue);
    }

    @Override
    public boolean isReviewRequested() {
        return reviewRequested.getValue(this, properties[4]);
    }

    @Override
    public void setReviewRequested(boolean newValue) {
        reviewRequested.setValue(this, properties[4], newValue);
    }

    @Override
    public String getLocaleLanguageTag() {
        // Empty string when the key has never been written.
        return localeLanguageTag.getValue(this, properties[5]);
    }

    @Override
    public void setLocaleLanguageTag(String newValue) {
        // StringWriter rejects a null tag before the editor is applied, so both the stored and the
        // cached values stay as they were.
        localeLanguageTag.setValue(this, properties[5], newValue);
    }

    @Override
    public String getOldIdentityId() {
        return oldIdentityId.getValue(this, properties[6]);
    }

    @Override
    public void setOldIdentityId(String newValue) {
        oldIdentityId.setValue(this, properties[6], newValue);
    }

    @Override
    public String getNewIdentityId() {
        return newIdentityId.getValue(this, properties[7]);
    }

    @Override
    public void setNewIdentityId(String newValue) {
        newIdentityId.setValue(this, properties[7], newValue);
    }

    public AppPreferences(Context context) {
        // Mode 0 is Context.MODE_PRIVATE. This must run before the create calls below, which read
        // this.preferences. Moved after them, the readers would get a null receiver and throw.
        this.preferences = context.getSharedPreferences("AppPref", 0);
        // Each create call reads the stored value immediately, so construction performs eight
        // reads.
        this.tutorialCompleted = createBoolPref("isTutorialCompleted", false);
        this.coachEquipmentCompleted = createBoolPref("isCoachEquipmentCompleted", false);
        this.coachAssyCompleted = createBoolPref("isCoachAssyCompleted", false);
        this.coachCameraCompleted = createBoolPref("isCoachCameraCompleted", false);
        this.reviewRequested = createBoolPref("isReviewRequested", false);
        this.localeLanguageTag = createStringPref("localeLanguageTag", "");
        this.oldIdentityId = createStringPref("oldIdentityId", "");
        this.newIdentityId = createStringPref("newIdentityId", "");
    }

    public final PrefDelegate<Boolean> createBoolPref(String key, boolean defaultValue) {
        // The reader, the writer and the delegate all get the same key. defaultValue goes both to
        // the reader and to the initial read.
        return new PrefDelegate<>(preferences, key, new BoolReader(key, defaultValue), new BoolWriter(key), defaultValue);
    }

    public final PrefDelegate<String> createStringPref(String key, String defaultValue) {
        return new PrefDelegate<>(preferences, key, new StringReader(key, defaultValue), new StringWriter(key), defaultValue);
    }

    /**
     * Eight property references, in the order the accessors index them.
     */
    public static final KProperty[] properties;

    static {
        KProperty[] props = new KProperty[8];
        // Property name plus the JVM getter signature. "Z" marks a boolean return, and
        // "Ljava/lang/String;" marks the String returns further down.
        MutablePropertyReference1Impl pref = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreferences.class), "isTutorialCompleted", "isTutorialCompleted()Z");
        // Registered through Reflection, as Kotlin does for a delegated property.
        Reflection.mutableProperty1(pref);
        props[0] = pref;

        pref = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreferences.class), "isCoachEquipmentCompleted", "isCoachEquipmentCompleted()Z");
        Reflection.mutableProperty1(pref);
        props[1] = pref;

        pref = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreferences.class), "isCoachAssyCompleted", "isCoachAssyCompleted()Z");
        Reflection.mutableProperty1(pref);
        props[2] = pref;

        pref = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreferences.class), "isCoachCameraCompleted", "isCoachCameraCompleted()Z");
        Reflection.mutableProperty1(pref);
        props[3] = pref;

        pref = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreferences.class), "isReviewRequested", "isReviewRequested()Z");
        Reflection.mutableProperty1(pref);
        props[4] = pref;

        pref = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreferences.class), "localeLanguageTag", "getLocaleLanguageTag()Ljava/lang/String;");
        Reflection.mutableProperty1(pref);
        props[5] = pref;

        pref = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreferences.class), "oldIdentityId", "getOldIdentityId()Ljava/lang/String;");
        Reflection.mutableProperty1(pref);
        props[6] = pref;

        pref = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreferences.class), "newIdentityId", "getNewIdentityId()Ljava/lang/String;");
        Reflection.mutableProperty1(pref);
        props[7] = pref;
        // Assigned only after all eight slots are filled.
        properties = props;
    }
}
