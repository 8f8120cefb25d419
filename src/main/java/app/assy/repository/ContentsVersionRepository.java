/*
 * Contract for the stored contents version: a Flowable that emits it, and a Completable insert
 * that takes the API model.
 */
package app.assy.repository;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import jp.melbenix.dreamlinerexplorer.model.api.ContentsVersion;
import jp.melbenix.dreamlinerexplorer.model.db.ContentsVersionEntity;

public interface ContentsVersionRepository {
    public Flowable<ContentsVersionEntity> getVersion();

    public Completable insert(ContentsVersion key);
}
