/*
 * Stores and reads check-in rows by reaching into CheckInDaoImpl for its database, prepared
 * statements and insert adapter, rather than calling DAO methods. Each write wraps its work in
 * Completable.fromAction with subscribeOn(Schedulers.io()), so nothing touches the database until
 * subscription, and the work then runs on an IO thread where assertNotMainThread passes. Reads
 * return LiveData built on the check_in table's invalidation tracker, so they re-query whenever
 * that table changes while observed. deleteToday and getToday both compute today's window in the
 * Asia/Tokyo zone, and the mappers in this package reduce the query lists to one entity.
 */
package app.assy.repository;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.Transformations;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.dao.CheckInDao;
import app.db.dao.CheckInDaoImpl;
import app.db.dao.CheckInListCallable;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import jp.melbenix.dreamlinerexplorer.model.db.CheckInEntity;
import jp.melbenix.dreamlinerexplorer.model.iot.CheckIn;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public final class CheckInRepositoryImpl implements CheckInRepository {
    /**
     * Typed as the interface but cast to CheckInDaoImpl in every method, so any other
     * implementation fails with ClassCastException. Reads throw it directly, and writes deliver it
     * through onError.
     */
    public final CheckInDao dao;

    public CheckInRepositoryImpl(CheckInDao dao) {
        this.dao = dao;
    }

    @Override
    public Completable insert(final CheckIn checkIn) {
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                CheckInDao dao = CheckInRepositoryImpl.this.dao;
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd");
                // The check-in date must be an eight-digit string in the yyyyMMdd shape. Any other
                // shape makes parse throw DateTimeParseException, which fromAction passes to the
                // subscriber as an error before anything is written.
                LocalDate created = LocalDate.parse(checkIn.getCheckInDate(), formatter);
                // Both angles and both flags are left at their defaults
                CheckInEntity entity = new CheckInEntity(0, checkIn.getCheckInStampURLString(), checkIn.getCompletedStampURLString(), checkIn.getQuuppaTagID(), created);
                CheckInDaoImpl daoImpl = (CheckInDaoImpl) dao;
                // The assertion throws IllegalStateException if the action runs on the main
                // thread; the subscribeOn(Schedulers.io()) below is what keeps it off that thread.
                daoImpl.database.assertNotMainThread();
                daoImpl.database.beginTransaction();

                // If insert throws, setTransactionSuccessful is skipped, so endTransaction in the
                // finally rolls the insert back.
                try {
                    daoImpl.insertAdapter.insert(entity);
                    daoImpl.database.setTransactionSuccessful();
                } finally {
                    daoImpl.database.endTransaction();
                }
            }
        }).subscribeOn(Schedulers.io());
        return completable;
    }

    @Override
    public Completable deleteToday() {
        // The clock is read when deleteToday is called, not when the Completable is subscribed, so
        // a late subscription still deletes the day that was current at call time.
        ZonedDateTime now = ZonedDateTime.now();
        // Converting to Tokyo local time picks that zone's calendar day. At 20:00 UTC it is
        // already 05:00 of the next day in Tokyo (UTC+9), so that next day is the one cleared.
        final LocalDateTime localDateTime = now.withZoneSameInstant(ZoneId.of("Asia/Tokyo")).toLocalDateTime();
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                CheckInDao dao = CheckInRepositoryImpl.this.dao;
                // The bounds keep the Tokyo local date and span 00:00:00 to 23:59:59. They carry
                // no zone, so dateConverter decides how they become the stored numbers.
                LocalDateTime start = localDateTime.withHour(0).withMinute(0).withSecond(0);
                LocalDateTime end = localDateTime.withHour(23).withMinute(59).withSecond(59);
                CheckInDaoImpl daoImpl = (CheckInDaoImpl) dao;
                daoImpl.database.assertNotMainThread();
                SupportSQLiteStatement statement = daoImpl.deleteByDateStatement.acquire();
                Long startValue = daoImpl.dateConverter.fromLocalDateTime(start);
                // A null conversion is bound as SQL NULL instead of being unboxed, which would
                // throw NullPointerException.
                if (startValue == null) {
                    statement.bindNull(1);
                } else {
                    long value = startValue;
                    statement.bindLong(1, value);
                }

                Long endValue = daoImpl.dateConverter.fromLocalDateTime(end);
                if (endValue == null) {
                    statement.bindNull(2);
                } else {
                    long value = endValue;
                    statement.bindLong(2, value);
                }

                // The statement is fully bound before the transaction opens. Releasing it in the
                // finally returns it for reuse even when the delete throws.
                daoImpl.database.beginTransaction();

                try {
                    statement.executeUpdateDelete();
                    daoImpl.database.setTransactionSuccessful();
                } finally {
                    daoImpl.database.endTransaction();
                    daoImpl.deleteByDateStatement.release(statement);
                }
            }
        }).subscribeOn(Schedulers.io());
        return completable;
    }

    @Override
    public Completable markStamped(final int id) {
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                CheckInDao dao = CheckInRepositoryImpl.this.dao;
                CheckInDaoImpl daoImpl = (CheckInDaoImpl) dao;
                daoImpl.database.assertNotMainThread();
                // Binds 1 to the first placeholder and the row id to the second, on the statement
                // held in updateCompleteStatement. An id that matches no row changes nothing and
                // still completes normally.
                SupportSQLiteStatement statement = daoImpl.updateCompleteStatement.acquire();
                statement.bindLong(1, 1);
                statement.bindLong(2, id);
                daoImpl.database.beginTransaction();

                try {
                    statement.executeUpdateDelete();
                    daoImpl.database.setTransactionSuccessful();
                } finally {
                    daoImpl.database.endTransaction();
                    daoImpl.updateCompleteStatement.release(statement);
                }
            }
        }).subscribeOn(Schedulers.io());
        return completable;
    }

    @Override
    public LiveData<CheckInEntity> getToday() {
        // Runs on the caller's thread, so the Tokyo day is fixed when getToday is called. A
        // LiveData kept across midnight goes on filtering the earlier day.
        ZonedDateTime now = ZonedDateTime.now();
        LocalDateTime localDateTime = now.withZoneSameInstant(ZoneId.of("Asia/Tokyo")).toLocalDateTime();
        CheckInDao dao = this.dao;
        LocalDateTime start = localDateTime.withHour(0).withMinute(0).withSecond(0);
        LocalDateTime end = localDateTime.withHour(23).withMinute(59).withSecond(59);
        CheckInDaoImpl daoImpl = (CheckInDaoImpl) dao;
        String sql = "\n        select\n            *\n        from\n            check_in\n        where\n            created between ? and ?\n        order by\n            created\n        ";
        // The second argument is the placeholder count, here 2 for the two BETWEEN bounds.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
        Long startValue = daoImpl.dateConverter.fromLocalDateTime(start);
        // A NULL bound makes the BETWEEN test fail for every row, so the LiveData would then hold
        // null.
        if (startValue == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, startValue);
        }

        Long endValue = daoImpl.dateConverter.fromLocalDateTime(end);
        if (endValue == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, endValue);
        }

        // inTransaction is false. The callable re-runs the query each time the check_in table is
        // invalidated while the LiveData has active observers.
        LiveData entities = daoImpl.database.getInvalidationTracker().createLiveData(new String[]{"check_in"}, false, new CheckInListCallable(daoImpl, statement));
        // Rows arrive ordered by created, so FirstCheckInMapper yields the earliest check-in in
        // the window, or null when the window holds none.
        LiveData today = Transformations.map(entities, new FirstCheckInMapper()::apply);
        return today;
    }

    @Override
    public Completable markCompleted(final int id) {
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                CheckInDao dao = CheckInRepositoryImpl.this.dao;
                CheckInDaoImpl daoImpl = (CheckInDaoImpl) dao;
                daoImpl.database.assertNotMainThread();
                // Same shape as markStamped but on updateSouvenirStatement, again binding 1 and
                // then the id.
                SupportSQLiteStatement statement = daoImpl.updateSouvenirStatement.acquire();
                statement.bindLong(1, 1);
                statement.bindLong(2, id);
                daoImpl.database.beginTransaction();

                try {
                    statement.executeUpdateDelete();
                    daoImpl.database.setTransactionSuccessful();
                } finally {
                    daoImpl.database.endTransaction();
                    daoImpl.updateSouvenirStatement.release(statement);
                }
            }
        }).subscribeOn(Schedulers.io());
        return completable;
    }

    @Override
    public LiveData<List<CheckInEntity>> getAll() {
        // Hands back the DAO's observeAll LiveData unchanged.
        return ((CheckInDaoImpl) this.dao).observeAll();
    }

    @Override
    public LiveData<CheckInEntity> getLatest() {
        // Maps to the last element of the list in whatever order observeAll returns it, or to null
        // for an empty list. Which row counts as latest therefore depends on that query's
        // ordering.
        LiveData latest = Transformations.map(((CheckInDaoImpl) this.dao).observeAll(), new LastCheckInMapper()::apply);
        return latest;
    }
}
