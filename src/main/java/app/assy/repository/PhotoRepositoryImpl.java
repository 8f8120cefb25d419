/*
 * Reads and writes photo rows by reaching into PhotoDaoImpl for its database and adapters.
 * getPhotos builds LiveData on the photo table's invalidation tracker, so the list re-queries
 * whenever photo rows change while observed. insert and delete each run one adapter call in a
 * transaction inside Completable.fromAction with subscribeOn(Schedulers.io()), so nothing happens
 * until subscription and the work then runs off the main thread.
 */
package app.assy.repository;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import app.db.dao.DaoMarker;
import app.db.dao.PhotoDaoImpl;
import app.db.dao.PhotoQueryCallable;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import jp.melbenix.dreamlinerexplorer.model.db.Photo;

public final class PhotoRepositoryImpl implements PhotoRepository {
    /**
     * Typed as DaoMarker but cast to PhotoDaoImpl in every method, so any other implementation
     * fails with ClassCastException.
     */
    public final DaoMarker photoDao;

    public PhotoRepositoryImpl(DaoMarker photoDao) {
        this.photoDao = photoDao;
    }

    @Override
    public LiveData<List<Photo>> getPhotos(int assyId) {
        PhotoDaoImpl daoImpl = (PhotoDaoImpl) this.photoDao;
        // Returns one assy's photos, newest first by created. The id is bound once here, so
        // another assy needs a new call.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(" select * from photo where assy_id = ? order by created desc", 1);
        query.bindLong(1, assyId);
        return daoImpl.db.getInvalidationTracker().createLiveData(new String[]{"photo"}, false, new PhotoQueryCallable(daoImpl, query));
    }

    @Override
    public Completable insert(final Photo photo) {
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                PhotoDaoImpl daoImpl = (PhotoDaoImpl) PhotoRepositoryImpl.this.photoDao;
                daoImpl.db.assertNotMainThread();
                daoImpl.db.beginTransaction();

                try {
                    // If the adapter throws, setTransactionSuccessful is skipped and
                    // endTransaction rolls the insert back.
                    daoImpl.insertionAdapter.insert(photo);
                    daoImpl.db.setTransactionSuccessful();
                } finally {
                    daoImpl.db.endTransaction();
                }
            }
        }).subscribeOn(Schedulers.io());
        return completable;
    }

    @Override
    public Completable delete(final Photo photo) {
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                PhotoDaoImpl daoImpl = (PhotoDaoImpl) PhotoRepositoryImpl.this.photoDao;
                daoImpl.db.assertNotMainThread();
                daoImpl.db.beginTransaction();

                try {
                    daoImpl.deletionAdapter.handle(photo);
                    daoImpl.db.setTransactionSuccessful();
                } finally {
                    daoImpl.db.endTransaction();
                }
            }
        }).subscribeOn(Schedulers.io());
        return completable;
    }
}
