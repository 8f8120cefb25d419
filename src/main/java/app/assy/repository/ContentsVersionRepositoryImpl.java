/*
 * Keeps one contents version row in the contents_version table and streams it. Reads wrap a
 * select-all query in an RxRoom Flowable and reduce each result list to one entity. Writes replace
 * the table's contents in one Completable that runs on an IO thread after subscription. Both paths
 * reach into ContentsVersionDaoImpl for its database, statements and adapter, so the DAO passed in
 * must be that class or the cast throws ClassCastException.
 */
package app.assy.repository;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.dao.ContentsVersionDao;
import app.db.dao.ContentsVersionDaoImpl;
import app.db.dao.ContentsVersionListCallable;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import jp.melbenix.dreamlinerexplorer.model.api.ContentsVersion;
import jp.melbenix.dreamlinerexplorer.model.db.ContentsVersionEntity;

public final class ContentsVersionRepositoryImpl implements ContentsVersionRepository {
    public final ContentsVersionDao contentsVersionDao;

    public ContentsVersionRepositoryImpl(ContentsVersionDao contentsVersionDao) {
        this.contentsVersionDao = contentsVersionDao;
    }

    @Override
    public Flowable<ContentsVersionEntity> getVersion() {
        ContentsVersionDaoImpl daoImpl = (ContentsVersionDaoImpl) this.contentsVersionDao;
        // The query has no placeholders, so the argument count is 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from contents_version", 0);

        // Re-run the query on the database executor whenever the table changes
        RoomDatabase db = daoImpl.database;
        String[] tables = {"contents_version"};
        ContentsVersionListCallable callable = new ContentsVersionListCallable(daoImpl, query);
        // RxRoom subscribes, unsubscribes and observes on the query executor, so the callable
        // runs off the caller's thread. Each table change re-runs the query; bursts of changes
        // collapse into one query (BackpressureStrategy.LATEST).
        Flowable<java.util.List<ContentsVersionEntity>> results = RxRoom.createFlowable(db, tables, callable);
        // The mapper turns an empty table into a new ContentsVersionEntity built from an empty
        // string, because a null result from map would make RxJava 2 signal an error.
        FirstContentsVersionMapper mapper = FirstContentsVersionMapper.INSTANCE;
        Flowable<ContentsVersionEntity> version = results.map(mapper);
        return version;
    }

    @Override
    public Completable insert(final ContentsVersion contentsVersion) {
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                ContentsVersionDaoImpl deleteDao = (ContentsVersionDaoImpl) ContentsVersionRepositoryImpl.this.contentsVersionDao;
                deleteDao.database.assertNotMainThread();
                // Delete and insert share one outer transaction, so observers never see an empty table
                deleteDao.database.beginTransaction();
                try {
                // The delete statement is released in the inner finally, so it is returned even if
                // the delete throws.
                SupportSQLiteStatement statement = deleteDao.deleteAllStatement.acquire();
                // This inner transaction nests inside the outer one. Its setTransactionSuccessful
                // alone commits nothing; the outer endTransaction decides.
                deleteDao.database.beginTransaction();

                try {
                    statement.executeUpdateDelete();
                    deleteDao.database.setTransactionSuccessful();
                } finally {
                    deleteDao.database.endTransaction();
                    deleteDao.deleteAllStatement.release(statement);
                }

                ContentsVersionDao dao = ContentsVersionRepositoryImpl.this.contentsVersionDao;
                ContentsVersion version = contentsVersion;
                // Only getContentsVersion is copied from the API model into the entity.
                ContentsVersionEntity entity = new ContentsVersionEntity(version.getContentsVersion());
                ContentsVersionDaoImpl insertDao = (ContentsVersionDaoImpl) dao;
                insertDao.database.assertNotMainThread();
                insertDao.database.beginTransaction();

                try {
                    insertDao.insertAdapter.insert(entity);
                    insertDao.database.setTransactionSuccessful();
                } finally {
                    insertDao.database.endTransaction();
                }
                // Reached only when both the delete and the insert returned normally. If either
                // throws, the outer endTransaction runs without this call and the delete is rolled
                // back as well.
                deleteDao.database.setTransactionSuccessful();
                } finally {
                    deleteDao.database.endTransaction();
                }
            }
        }).subscribeOn(Schedulers.io());
        return completable;
    }
}
