package app.assy.repository;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import app.db.dao.DaoMarker;
import app.db.dao.PhotoDaoImpl;
import app.db.dao.PhotoQueryCallable;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import jp.melbenix.dreamlinerexplorer.model.db.Photo;

public final class PhotoRepositoryImpl implements PhotoRepository {
    public final DaoMarker photoDao;

    public PhotoRepositoryImpl(DaoMarker photoDao) {
        this.photoDao = photoDao;
    }

    @Override
    public LiveData<List<Photo>> getPhotos(int assyId) {
        PhotoDaoImpl daoImpl = (PhotoDaoImpl) this.photoDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(" select * from photo where assy_id = ? order by created desc", 1);
        query.bindLong(1, assyId);
        return daoImpl.__db.mInvalidationTracker.createLiveData(new String[]{"photo"}, false, new PhotoQueryCallable(daoImpl, query));
    }

    @Override
    public Completable insert(final Photo photo) {
        Completable completable = new CompletableFromAction(new Action() {
            @Override
            public final void run() {
                PhotoDaoImpl daoImpl = (PhotoDaoImpl) PhotoRepositoryImpl.this.photoDao;
                daoImpl.__db.b();
                daoImpl.__db.c();

                try {
                    daoImpl.__insertionAdapterOfPhoto.f(photo);
                    daoImpl.__db.j();
                } finally {
                    daoImpl.__db.f();
                }
            }
        }).subscribeOn(Schedulers.IO);
        return completable;
    }

    @Override
    public Completable delete(final Photo photo) {
        Completable completable = new CompletableFromAction(new Action() {
            @Override
            public final void run() {
                PhotoDaoImpl daoImpl = (PhotoDaoImpl) PhotoRepositoryImpl.this.photoDao;
                daoImpl.__db.b();
                daoImpl.__db.c();

                try {
                    SharedSQLiteStatement deleteStatement = daoImpl.__preparedStmtOfDeleteById;
                    FrameworkSQLiteStatement statement = deleteStatement.a();
                    try {
                        long id = photo.getId();
                        statement.mDelegate.bindLong(1, id);
                        statement.a();
                    } catch (Throwable e) {
                        deleteStatement.release(statement);
                        throw e;
                    }

                    // hand the shared statement back for reuse
                    if (statement == deleteStatement.mStmt) {
                        deleteStatement.mLock.set(false);
                    }

                    daoImpl.__db.j();
                } finally {
                    daoImpl.__db.f();
                }
            }
        }).subscribeOn(Schedulers.IO);
        return completable;
    }
}
