package app.auth;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class IdentityChangedException extends Exception {

    /**
     * Constructing one hands both ids to Crashlytics as custom keys, even if it is never thrown.
     */
    public IdentityChangedException(String oldIdentityId, String newIdentityId) {
        super("IdentityChangedListener is called. old: " + oldIdentityId + ", new: " + newIdentityId);
        FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
        instance.setCustomKey("old_identity_id", oldIdentityId);
        instance.setCustomKey("new_identity_id", newIdentityId);
    }

}
