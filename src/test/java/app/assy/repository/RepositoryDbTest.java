/*
 * Checks the Room-backed repositories one at a time, each built by its db factory over a fresh
 * Database that open creates and close closes. Writes go through the repositories' Completables
 * with blockingAwait; reads go through LiveData with await, which idles the main looper until a
 * predicate matches. The equipment and assy helpers build API models with fixed text and
 * coordinates derived from the assy id. The tests cover equipment with assy statuses, check-in and
 * photo round trips, observers seeing later writes, the contents version stream, and reopening a
 * version 1 file.
 */
package app.assy.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.jakewharton.threetenabp.AndroidThreeTen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import app.di.db.DatabaseFactory;
import app.di.db.DbModule;
import app.di.db.FavoriteDaoFactory;
import app.di.db.FlightDaoFactory;
import app.di.db.LocationDaoFactory;
import app.di.db.RouteDaoFactory;
import app.di.db.SettingsDaoFactory;
import jp.melbenix.dreamlinerexplorer.db.room.Database;
import jp.melbenix.dreamlinerexplorer.model.api.Assy;
import jp.melbenix.dreamlinerexplorer.model.api.ContentsVersion;
import jp.melbenix.dreamlinerexplorer.model.api.Equipment;
import jp.melbenix.dreamlinerexplorer.model.api.SubAssy;
import jp.melbenix.dreamlinerexplorer.model.api.Subject;
import jp.melbenix.dreamlinerexplorer.model.api.Topic;
import jp.melbenix.dreamlinerexplorer.model.db.AssyEntity;
import jp.melbenix.dreamlinerexplorer.model.db.CheckInEntity;
import jp.melbenix.dreamlinerexplorer.model.db.Coordinate;
import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity;
import jp.melbenix.dreamlinerexplorer.model.db.Photo;
import jp.melbenix.dreamlinerexplorer.model.db.SubAssyEntity;
import jp.melbenix.dreamlinerexplorer.model.db.SubjectEntity;
import jp.melbenix.dreamlinerexplorer.model.iot.CheckIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

/** The repositories over the Room database, built as the app's db factories build them. */
@RunWith(RobolectricTestRunner.class)
public class RepositoryDbTest {
    private Database db;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        AndroidThreeTen.init(context);
        // The factory takes the context through a lambda, as the app's module provides it, and
        // yields the Room database.
        db = (Database) new DatabaseFactory(new DbModule(), () -> context).get();
    }

    @After
    public void close() {
        db.close();
    }

    /** Observes until a value matches, running the main looper for Room's posted values. */
    static <T> T await(LiveData<T> live, Predicate<T> until) throws InterruptedException {
        // The reference holds the latest value the observer set; the loop ends only on a non-null
        // value passing the predicate, so a -> true waits just for the first non-null value.
        AtomicReference<T> last = new AtomicReference<>();
        live.observeForever(last::set);
        long end = System.currentTimeMillis() + 10000;
        while (last.get() == null || !until.test(last.get())) {
            if (System.currentTimeMillis() > end) fail("no matching value; last " + last.get());
            Thread.sleep(10);
            // LiveData delivers values on the main thread, so the looper is idled after each sleep
            // to let Room's results reach the observer.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return last.get();
    }

    static Equipment equipment(int id, Assy... assies) {
        return new Equipment(id, "eq" + id, "note", "icon", "eqSvg", "baseSvg", null, Arrays.asList(assies));
    }

    static Assy assy(int id, Integer groupingAssyId, SubAssy... subs) {
        // Coordinates are id times 1.5 and 2.5, so assy 2 sits at (3.0, 5.0), as the read-back
        // asserts.
        return new Assy(id, "assy" + id, null, "note", "img", "colImg", 1, null, id * 1.5, id * 2.5, groupingAssyId, Arrays.asList(subs));
    }

    @Test
    public void savedEquipmentIsReadBackWithAssyStatuses() throws Exception {
        EquipmentRepository repo = (EquipmentRepository) new RouteDaoFactory(new DbModule(), () -> db).get();
        SubAssy sub = new SubAssy(31, 2, "assy2", "sub", "note", "img", null, "hls");
        // Equipment 1 holds assy 1 ungrouped, assy 2 grouped under 1 with sub-assy 31, and assy 3
        // grouped under 2; equipment 2 has no assies.
        repo.insertAll(Arrays.asList(equipment(1, assy(1, null), assy(2, 1, sub), assy(3, 2)), equipment(2))).blockingAwait();
        // Only assy 1 is acquired: assy 2, whose grouping assy is acquired, is unlocked, while
        // assy 3, under unacquired assy 2, stays locked.
        repo.acquireAssy(1).blockingAwait();

        // Waits for a value with all three assies attached, read back in id order.
        EquipmentEntity eq = await(repo.getEquipment(1), e -> e.getAssies().size() == 3);
        assertEquals(Arrays.asList(1, 2, 3), Arrays.asList(eq.getAssies().get(0).getId(), eq.getAssies().get(1).getId(), eq.getAssies().get(2).getId()));
        AssyEntity first = eq.getAssies().get(0), second = eq.getAssies().get(1), third = eq.getAssies().get(2);
        assertTrue(first.isAcquired());
        assertFalse(second.isAcquired());
        assertFalse("grouping assy 1 is acquired", second.isLocked());
        assertTrue("grouping assy 2 is not", third.isLocked());
        assertEquals(new Coordinate(3.0, 5.0), second.getCoordinate());
        // The acquired count is 1, assy 1 alone.
        assertEquals(1, eq.getAcquiredAssyCount());

        // Both equipments come back; the second keeps an empty assy list rather than being
        // dropped.
        List<EquipmentEntity> all = await(repo.getAllEquipment(), l -> l.size() == 2);
        assertEquals(3, all.get(0).getAssies().size());
        assertTrue(all.get(1).getAssies().isEmpty());
        assertEquals(2, (int) await(repo.getAssy(3), a -> true).getGroupingAssyId());
        // Assies grouped under assy 2 are just assy 3.
        assertEquals(Collections.singletonList(3), Arrays.asList(await(repo.getAssysByAssy(2), l -> !l.isEmpty()).get(0).getId()));
        SubAssyEntity subRead = await(repo.getSubAssysByAssy(2), l -> !l.isEmpty()).get(0);
        // The sub-assy saved with assy 2 is read back by grouping assy and by its own id 31.
        assertEquals("hls", subRead.getHlsUrl());
        assertEquals("sub", await(repo.getSubAssy(31), s -> true).getTitle());

        // After deleteAll, assy 1 is still read back, and not acquired.
        repo.deleteAll().blockingAwait();
        assertFalse(await(repo.getAssy(1), a -> !a.isAcquired()).isAcquired());
    }

    @Test
    public void checkInAndPhotoRoundTrip() throws Exception {
        CheckInRepository checkIns = (CheckInRepository) new FavoriteDaoFactory(new DbModule(), () -> db).get();
        // Today's date as yyyyMMdd in Tokyo time, so the inserted check-in is dated today in that
        // zone and getToday returns it.
        String today = ZonedDateTime.now().withZoneSameInstant(ZoneId.of("Asia/Tokyo")).format(DateTimeFormatter.ofPattern("yyyyMMdd"));
        checkIns.insert(new CheckIn("identity", "stamp.png", "done.png", "tag1", today)).blockingAwait();
        CheckInEntity checkIn = await(checkIns.getToday(), c -> true);
        assertEquals("tag1", checkIn.getQuuppaTagId());
        assertEquals("done.png", checkIn.getCompleteStampImageUrl());
        // markStamped on the stored id turns the check-in complete, seen through getLatest.
        checkIns.markStamped(checkIn.getId()).blockingAwait();
        assertTrue(await(checkIns.getLatest(), CheckInEntity::isComplete).isComplete());
        // deleteToday removes today's check-in, leaving getAll empty.
        checkIns.deleteToday().blockingAwait();
        await(checkIns.getAll(), List::isEmpty);

        PhotoRepository photos = (PhotoRepository) new LocationDaoFactory(new DbModule(), () -> db).get();
        LocalDateTime created = LocalDateTime.of(2020, 1, 2, 3, 4, 5);
        photos.insert(new Photo(0, created, "/p.jpg", 7, new Coordinate(1.5, 2.5))).blockingAwait();
        // The second photo is a day newer and reads first, and its null coordinate comes back
        // null.
        photos.insert(new Photo(0, created.plusDays(1), "/q.jpg", 7, null)).blockingAwait();
        List<Photo> read = await(photos.getPhotos(7), l -> l.size() == 2);
        assertEquals("/q.jpg", read.get(0).getPath());
        assertEquals(null, read.get(0).getCoordinate());
        // Equality with the generated id checks the date, path, assy id and coordinate of the
        // older photo all survive the round trip.
        assertEquals(new Photo(read.get(1).getId(), created, "/p.jpg", 7, new Coordinate(1.5, 2.5)), read.get(1));
        // Deleting the newer photo leaves only p.jpg for assy 7.
        photos.delete(read.get(0)).blockingAwait();
        assertEquals("/p.jpg", await(photos.getPhotos(7), l -> l.size() == 1).get(0).getPath());
    }

    @Test
    public void writeAfterObserverReachesIt() throws Exception {
        SubjectRepository subjects = (SubjectRepository) new SettingsDaoFactory(new DbModule(), () -> db).get();
        // The observer is attached before any write, so the test shows a later insert and update
        // still reach the same LiveData.
        LiveData<List<SubjectEntity>> live = subjects.getSubjects();
        await(live, List::isEmpty);
        Topic topic = new Topic(41, "topic", "note", "img", null, null, 2);
        subjects.insertAll(Collections.singletonList(new Subject(4, "subject", "note", "img", "#fff", "#000", Collections.singletonList(topic)))).blockingAwait();
        SubjectEntity subject = await(live, l -> l.size() == 1 && l.get(0).getTopics().size() == 1).get(0);
        assertFalse(subject.getTopics().get(0).isRead());
        // Each topic carries its subject's title, read back from the subject it was inserted with.
        assertEquals("subject", subject.getTopics().get(0).getSubjectTitle());
        subjects.markTopicRead(41).blockingAwait();
        // Marking the only topic read makes the subject complete.
        assertTrue(await(live, l -> l.get(0).getTopics().get(0).isRead()).get(0).isComplete());

        ContentsVersionRepository versions = (ContentsVersionRepository) new FlightDaoFactory(new DbModule(), () -> db).get();
        // A TestSubscriber records the version stream; the first value arrives before any version
        // is stored, and inserting v2 gives the second.
        io.reactivex.subscribers.TestSubscriber<String> seen = versions.getVersion().map(v -> v.getContentsVersion()).test();
        seen.awaitCount(1);
        versions.insert(new ContentsVersion("v2")).blockingAwait();
        seen.awaitCount(2);
        assertEquals(Arrays.asList("", "v2"), seen.values().subList(0, 2));
        seen.dispose();
    }

    @Test
    public void version1DatabaseMigratesKeepingItsRows() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<String> schema = new ArrayList<>();
        // Collects the SQL of every table and index Room created, skipping Room, SQLite and
        // Android internals, and drops the name_kana column from it to give the version 1 schema.
        try (Cursor c = db.getOpenHelper().getWritableDatabase().query("select sql from sqlite_master where sql is not null and name not like 'room%' and name not like 'sqlite%' and name not like 'android%'")) {
            while (c.moveToNext()) schema.add(c.getString(0).replace("`name_kana` TEXT, ", ""));
        }
        db.close();
        // Replaces the database file with one built from that SQL, holding one equipment and one
        // assy, and stamps it with version 1.
        context.deleteDatabase("centrair.db");
        SQLiteDatabase v1 = context.openOrCreateDatabase("centrair.db", 0, null);
        for (String sql : schema) v1.execSQL(sql);
        v1.execSQL("insert into equipment values (1, 'eq', 'n', 'i', 'e', 'b', null, 0)");
        // The assy row sets only the listed columns; any others take their defaults.
        v1.execSQL("insert into assy_cache (id, name, note, image_url, collection_image_url, collection_layer_order, equipment_id, assy_order, coordinate_x, coordinate_y) values (5, 'old', 'n', 'i', 'c', 0, 1, 0, 1, 2)");
        v1.setVersion(1);
        v1.close();

        // Reopening through the factory makes Room meet a version 1 file; the old assy row
        // survives, with name_kana read as null.
        db = (Database) new DatabaseFactory(new DbModule(), () -> context).get();
        EquipmentRepository repo = (EquipmentRepository) new RouteDaoFactory(new DbModule(), () -> db).get();
        AssyEntity old = await(repo.getAssy(5), a -> true);
        assertEquals("old", old.getName());
        assertEquals(null, old.getNameKana());
    }
}
