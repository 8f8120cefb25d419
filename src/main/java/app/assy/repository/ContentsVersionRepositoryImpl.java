package app.assy.repository;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import app.db.dao.ContentsVersionDao;
import app.db.dao.ContentsVersionDaoImpl;
import app.db.dao.ContentsVersionListCallable;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.internal.operators.flowable.FlowableFlatMapMaybe;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.internal.operators.flowable.FlowableObserveOn;
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn;
import io.reactivex.internal.operators.flowable.FlowableUnsubscribeOn;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.internal.schedulers.ExecutorScheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;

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
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from contents_version", 0);

        // Re-run the query on the database executor whenever the table changes
        RoomDatabase db = daoImpl.__db;
        String[] tables = {"contents_version"};
        ContentsVersionListCallable callable = new ContentsVersionListCallable(daoImpl, query);
        // subscribeOn, unsubscribeOn and observeOn all use this one scheduler, so the callable
        // runs off the caller's thread.
        Executor executor = db.b;
        ExecutorScheduler scheduler = new ExecutorScheduler(executor, false);
        MaybeFromCallable maybe = new MaybeFromCallable<>(callable);
        i.s.l_2 onSubscribe = new i.s.l_2(tables, db);
        // LATEST keeps only the newest change signal while downstream is busy. Bursts of table
        // changes therefore collapse into one query rather than overflowing the buffer.
        BackpressureStrategy strategy = BackpressureStrategy.LATEST;
        FlowableCreate created = new FlowableCreate<>(onSubscribe, strategy);
        FlowableSubscribeOn subscribed = new FlowableSubscribeOn<>(created, scheduler, false);
        FlowableUnsubscribeOn unsubscribed = new FlowableUnsubscribeOn<>(subscribed, scheduler);
        int bufferSize = Flowable.BUFFER_SIZE;
        // verifyPositive throws IllegalArgumentException for zero or negative values, so both
        // buffer size and concurrency must be at least 1.
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        FlowableObserveOn observed = new FlowableObserveOn<>(unsubscribed, scheduler, false, bufferSize);
        i.s.m_2 toMaybe = new i.s.m_2(maybe);
        ObjectHelper.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
        // Each change signal becomes one Maybe query. With Integer.MAX_VALUE concurrency, queries
        // are never held back waiting for earlier ones.
        FlowableFlatMapMaybe results = new FlowableFlatMapMaybe<>(observed, toMaybe, false, Integer.MAX_VALUE);
        // Reduces each result list to a single entity, so subscribers see one version per change.
        FirstContentsVersionMapper mapper = FirstContentsVersionMapper.INSTANCE;
        FlowableMap version = new FlowableMap<>(results, mapper);
        return version;
    }

    @Override
    public Completable insert(final ContentsVersion contentsVersion) {
        Completable completable = new CompletableFromAction(new Action() {
            @Override
            public final void run() {
                ContentsVersionDaoImpl deleteDao = (ContentsVersionDaoImpl) ContentsVersionRepositoryImpl.this.contentsVersionDao;
                deleteDao.__db.b();
                FrameworkSQLiteStatement statement = deleteDao.__preparedStmtOfDeleteAll.a();
                deleteDao.__db.c();

                try {
                    statement.a();
                    deleteDao.__db.j();
                } finally {
                    deleteDao.__db.f();
                    deleteDao.__preparedStmtOfDeleteAll.release(statement);
                }

                // After the delete, this insert leaves the single new version as the table's
                // content.
                ContentsVersionDao dao = ContentsVersionRepositoryImpl.this.contentsVersionDao;
                ContentsVersion version = contentsVersion;
                ContentsVersionEntity entity = new ContentsVersionEntity(version.getContentsVersion());
                ContentsVersionDaoImpl insertDao = (ContentsVersionDaoImpl) dao;
                insertDao.__db.b();
                insertDao.__db.c();

                try {
                    insertDao.__insertionAdapterOfContentsVersionEntity.f(entity);
                    insertDao.__db.j();
                } finally {
                    insertDao.__db.f();
                }
            }
        }).subscribeOn(Schedulers.IO);
        return completable;
    }
}
