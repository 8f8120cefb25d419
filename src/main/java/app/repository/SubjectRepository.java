/*
 * Pairs the subject database object with the Api client. ContentsSyncMapper downloads subjects
 * through api and hands them, with this repository, to AdvertiseListMapper. A null argument makes
 * the constructor throw.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;

import jp.melbenix.dreamlinerexplorer.api.Api;

public final class SubjectRepository {

    public final app.assy.repository.SubjectRepository subjectDatabase;

    public final Api api;

    public SubjectRepository(app.assy.repository.SubjectRepository subjectDatabase, Api api) {
        if (subjectDatabase == null) {
            Intrinsics.checkNotNullParameter(subjectDatabase, "subjectDatabase");
        }
        if (api == null) {
            Intrinsics.checkNotNullParameter(api, "api");
        }
        this.subjectDatabase = subjectDatabase;
        this.api = api;
    }
}
