/*
 * Builds the repositories as the app's db factories do over a fresh Room database and checks the
 * assy detail, photo strip, album, photo detail, subject and startup view models against them.
 * open inserts two equipments, the first with ungrouped assy 1 and assies 2 and 3 grouped under 1,
 * the second with assy 4, plus subject 5 with topic 41 tied to assy 1 and topic 42 tied to none.
 * Each test reads LiveData through await, which idles the main looper until a matching value
 * arrives, and writes through the database objects to see the view models follow.
 */
package app.almerel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import app.album.AssyPhotoViewModel
import app.detail.PhotoSelectViewModel
import app.di.db.DatabaseFactory
import app.di.db.DbModule
import app.di.db.FlightDaoFactory
import app.di.db.LocationDaoFactory
import app.di.db.RouteDaoFactory
import app.di.db.SettingsDaoFactory
import app.di.factories.StartupViewModel
import app.pref.AppPreferences
import app.repository.EquipmentRepository
import app.repository.PhotoRepository
import app.repository.SubjectRepository
import app.repository.SyncDependencies
import app.subject.SubjectViewModel
import com.jakewharton.threetenabp.AndroidThreeTen
import jp.melbenix.dreamlinerexplorer.api.Api
import jp.melbenix.dreamlinerexplorer.db.room.Database
import jp.melbenix.dreamlinerexplorer.model.api.Assy
import jp.melbenix.dreamlinerexplorer.model.api.Equipment
import jp.melbenix.dreamlinerexplorer.model.api.Subject
import jp.melbenix.dreamlinerexplorer.model.api.Topic
import jp.melbenix.dreamlinerexplorer.model.db.Coordinate
import jp.melbenix.dreamlinerexplorer.model.db.Photo
import jp.melbenix.dreamlinerexplorer.view.almerel.AlmeRelPhotoRecyclerView
import jp.melbenix.dreamlinerexplorer.view.almerel.AlmeRelPhotoRecyclerView.PhotoListItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDateTime
import androidx.recyclerview.widget.GridLayoutManager

/** The assy detail, album, subject detail and menu view models over the Room database, as the app builds them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenModelsTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var db: Database
    private lateinit var equipments: EquipmentRepository
    private lateinit var subjects: SubjectRepository
    private lateinit var photos: PhotoRepository
    /**
     * A dynamic proxy of Api whose every call returns null, so each repository gets an Api without
     * any network behind it.
     */
    private val api = java.lang.reflect.Proxy.newProxyInstance(Api::class.java.classLoader, arrayOf(Api::class.java)) { _, _, _ -> null } as Api

    @Before
    fun open() {
        AndroidThreeTen.init(context)
        // Each factory takes the DbModule and a provider lambda, as the app's injection builds
        // them; the casts name the repository type each factory yields.
        db = DatabaseFactory(DbModule()) { context }.get() as Database
        equipments = EquipmentRepository(RouteDaoFactory(DbModule()) { db }.get() as app.assy.repository.EquipmentRepository, api)
        subjects = SubjectRepository(SettingsDaoFactory(DbModule()) { db }.get() as app.assy.repository.SubjectRepository, api)
        photos = PhotoRepository(LocationDaoFactory(DbModule()) { db }.get() as app.assy.repository.PhotoRepository)
        // Names hold a line break, as "assy\n1", which the summary assertion expects unchanged;
        // the grouping argument ties assies 2 and 3 to assy 1.
        fun assy(id: Int, grouping: Int?) = Assy(id, "assy\n$id", null, "note", "img", "col", 1, null, 1.0, 2.0, grouping, emptyList())
        equipments.equipmentDatabase.insertAll(listOf(
            Equipment(1, "eq1", "note", "icon", "svg1", "base", null, listOf(assy(1, null), assy(2, 1), assy(3, 1))),
            Equipment(2, "eq2", "note", "icon", "svg2", "base", null, listOf(assy(4, null))))).blockingAwait()
        subjects.subjectDatabase.insertAll(listOf(Subject(5, "subject", "note", "img", "FFFFFF", "zz",
            listOf(Topic(41, "topic", "note", "img", null, null, 1), Topic(42, "no assy", "note", "img", null, null, null))))).blockingAwait()
    }

    @After
    fun close() = db.close()

    /**
     * Observes the LiveData and polls every 10 ms for up to 10 seconds, idling the main looper so
     * Room's posted values arrive; a null value never matches, and a timeout fails with the last
     * value seen.
     */
    private fun <T> await(live: LiveData<T>, until: (T) -> Boolean = { true }): T {
        var last: T? = null
        live.observeForever { last = it }
        val end = System.currentTimeMillis() + 10000
        while (last == null || !until(last!!)) {
            if (System.currentTimeMillis() > end) fail("no matching value; last $last")
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return last!!
    }

    @Test
    fun assyDetailCountsChildrenAcquiresTheAssyAndListsCompletedEquipments() {
        val vm = EquipmentViewModel(AppPreferences(context), equipments, subjects, photos)
        vm.assyId = 1
        // The summary pairs assy 1's name with 2, the number of assies grouped under it in the
        // setup data.
        assertEquals("assy\n1" to 2, await(vm.equipmentSummaryLiveData))
        // Subject 5 is listed because its topic 41 belongs to assy 1.
        assertEquals(listOf(5), await(vm.subjectsLiveData).map { it.id })
        assertEquals(1, await(vm.equipmentLiveData).id)
        // None of equipment 1's assies is acquired yet, so no svg url is listed.
        assertEquals(emptyList<String>(), await(vm.svgUrlsLiveData))

        vm.updateSeenTime()
        // updateSeenTime marks assy 1 acquired, seen when the assy's isAcquired turns true.
        assertTrue(await(vm.assyLiveData) { it.isAcquired }.isAcquired)
        equipments.equipmentDatabase.acquireAssy(2).andThen(equipments.equipmentDatabase.acquireAssy(3)).blockingAwait()
        // With assies 1, 2 and 3 all acquired, equipment 1 is complete and its svg1 is listed;
        // equipment 2 still is not.
        assertEquals(listOf("svg1"), await(vm.svgUrlsLiveData) { it!!.isNotEmpty() })
    }

    @Test
    fun photoStripShowsCameraFirstAtMostFourPhotosAndAlbumLastOrOnlyThePlaceholder() {
        // With no photos the strip holds only the placeholder item, which spans 3 grid columns.
        val empty = AlmeRelPhotoRecyclerView(context, null)
        empty.photos = emptyList()
        val emptyAdapter = empty.adapter as AlmeRelPhotoRecyclerView.Adapter
        assertEquals(listOf(PhotoListItem.EmptyListItem), emptyAdapter.currentList)
        assertEquals(3, (empty.layoutManager as GridLayoutManager).spanSizeLookup.getSpanSize(0))

        val strip = AlmeRelPhotoRecyclerView(context, null)
        // Five photos give camera, the first four photos and album: the fifth is dropped, and the
        // camera cell takes a single column.
        val shots = (1L..5L).map { Photo(it, LocalDateTime.now(), "/$it.jpg", 1, null) }
        strip.photos = shots
        val adapter = strip.adapter as AlmeRelPhotoRecyclerView.Adapter
        assertEquals(listOf(PhotoListItem.CameraListItem) + shots.take(4).map { PhotoListItem.Photo(it) } + PhotoListItem.AlbumListItem,
            adapter.currentList)
        assertEquals(1, (strip.layoutManager as GridLayoutManager).spanSizeLookup.getSpanSize(0))

        val clicks = mutableListOf<Any>()
        strip.itemClickCamera = { clicks += "camera" }
        strip.itemClickAlbum = { clicks += "album" }
        strip.itemClickPhoto = { clicks += it }
        empty.itemClickCamera = { clicks += "placeholder" }
        // Clicks each strip item in list order with a null view, then the placeholder, which goes
        // to its own strip's camera callback; the recorded order must match.
        adapter.currentList.forEach { PhotoClickListener(adapter, it).onClick(null) }
        PhotoClickListener(emptyAdapter, PhotoListItem.EmptyListItem).onClick(null)
        assertEquals(listOf("camera") + shots.take(4) + "album" + "placeholder", clicks)
    }

    @Test
    fun albumMapsPhotosToTheirCoordinatesAndDetailSelectsOnlyPhotosInTheList() {
        val created = LocalDateTime.of(2020, 1, 2, 3, 4, 5)
        // Photo a has a coordinate and photo b, a day later, has none; the album lists b first, so
        // the coordinates read null then a's.
        photos.database.insert(Photo(0, created, "/a.jpg", 1, Coordinate(0.5, 0.25))).blockingAwait()
        photos.database.insert(Photo(0, created.plusDays(1), "/b.jpg", 1, null)).blockingAwait()
        val album = AssyPhotoViewModel(equipments, photos)
        album.assyId = 1
        assertEquals(listOf(null, Coordinate(0.5, 0.25)), await(album.coordinatesLiveData) { it.size == 2 })

        val detail = PhotoSelectViewModel(equipments, photos)
        detail.photosLiveData = photos.getPhotos(1)
        val list = await(detail.photosLiveData) { it.size == 2 }
        // list[1] is the older photo, a.jpg; selecting id 999, absent from the list, leaves that
        // selection in place.
        detail.selectedPhotoId = list[1].id
        assertEquals("/a.jpg", detail.selectedPhoto.value!!.path)
        detail.selectedPhotoId = 999
        assertEquals("/a.jpg", detail.selectedPhoto.value!!.path)
    }

    @Test
    fun subjectDetailColoursAndTopicStatesAndMenuResetClearsThem() {
        val subject = SubjectViewModel(subjects)
        subject.selectedSubjectId = 5
        // The expected colours follow from the colour strings subject 5 was inserted with in open.
        assertEquals(0xFFFFFFFF.toInt(), await(subject.uiColor))
        assertEquals(0xFFCCCCCC.toInt(), await(subject.darkColor))
        assertEquals(0, await(subject.fontColor))

        // Acquiring assy 1 unlocks topic 41, and marking it read sets isRead, which the await
        // waits for.
        equipments.equipmentDatabase.acquireAssy(1).andThen(subjects.subjectDatabase.markTopicRead(41)).blockingAwait()
        val topic = await(subject.subject) { it!!.topics[0].isRead }!!.topics[0]
        assertFalse(topic.isLocked)
        // a topic of no assy is open from the start, and unread until it is opened
        assertFalse(await(subject.subject)!!.topics.first { it.id == 42 }.isLocked)
        // Topic 42 was never read, so the subject still has an unread topic.
        assertTrue(await(subject.subject)!!.hasUnreadTopic)

        // FlightDaoFactory yields the contents version repository the startup view model needs.
        val versions = FlightDaoFactory(DbModule()) { db }.get() as app.assy.repository.ContentsVersionRepository
        val menu = StartupViewModel(SyncDependencies(versions, api, AppPreferences(context), equipments, subjects), equipments, subjects)
        // reset is awaited through loading turning true; afterwards topic 41 is unread and locked
        // again and assy 1 is no longer acquired.
        menu.reset()
        assertTrue(await(menu.loading))
        val cleared = await(subject.subject) { !it!!.topics[0].isRead }!!.topics[0]
        assertTrue(cleared.isLocked)
        assertFalse(await(equipments.getAssembly(1)).isAcquired)
    }
}
