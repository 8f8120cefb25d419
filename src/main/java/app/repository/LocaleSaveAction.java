/*
 * Last step of the sync Completable in ContentsSyncMapper. run stores the captured locale tag in
 * the owner's AppSettings, and the next sync compares the device locale with this value.
 */
package app.repository;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

import app.pref.AppSettings;

public final class LocaleSaveAction implements Action {

    public final ContentsSyncMapper owner;
    public final String localeTag;

    public LocaleSaveAction(ContentsSyncMapper owner, String localeTag) {
        this.owner = owner;
        this.localeTag = localeTag;
    }

    @Override
    public final void run() {
        AppSettings settings = owner.dependencies.preferences;
        String tag = localeTag;
        // A null tag throws here, before anything is written.
        Intrinsics.checkNotNullExpressionValue(tag, "localeLanguageTag");
        settings.setLocaleLanguageTag(tag);
    }
}
