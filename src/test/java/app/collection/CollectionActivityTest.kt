/*
 * Drives the collection screens end to end under Robolectric against rows seeded into Room. One
 * test checks the five-row collection list and its counts. Another completes the only assy, waits
 * for the completion animation, hands over the souvenir and checks the stored flag and the review
 * dialog. A third opens one equipment's detail list and checks its layout and which rows can be
 * clicked. The settle helper polls the main looper with a moving clock until a condition holds or
 * ten seconds pass.
 */
package app.collection

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.assy.repository.CheckInRepository
import app.assy.repository.EquipmentRepository
import app.di.db.DatabaseFactory
import app.di.db.DbModule
import app.di.db.FavoriteDaoFactory
import app.di.db.RouteDaoFactory
import com.airbnb.lottie.LottieAnimationView
import jp.melbenix.dreamlinerexplorer.R
import jp.melbenix.dreamlinerexplorer.db.room.Database
import jp.melbenix.dreamlinerexplorer.model.api.Assy
import jp.melbenix.dreamlinerexplorer.model.api.Equipment
import jp.melbenix.dreamlinerexplorer.model.iot.CheckIn
import jp.melbenix.dreamlinerexplorer.view.almerel.AlmeRelActivity
import jp.melbenix.dreamlinerexplorer.view.collection.CollectionActivity
import jp.melbenix.dreamlinerexplorer.view.collectiondetail.CollectionDetailActivity
import jp.melbenix.dreamlinerexplorer.view.complete.CompleteActivity
import java.time.Duration
import localserver.LocalServers
import localserver.VenueTool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class CollectionActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() {
            // Runs once, before any test in this class.
            LocalServers.get()
        }
    }

    private fun assy(id: Int) = Assy(id, "assy$id", null, "note", "img", "colImg", 1, null, 1.0, 2.0, null, emptyList())

    /**
     * Collects, depth first and in child order, the text of each TextView whose own visibility is
     * VISIBLE. A parent's visibility is not checked, and any other leaf view adds nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else if (v is TextView && v.visibility == View.VISIBLE) listOf(v.text.toString()) else emptyList()

    @Test
    fun collectionListsTheFiveEquipmentsWithTheirCounts() {
        val context = RuntimeEnvironment.getApplication()
        val db = DatabaseFactory(DbModule()) { context }.get() as Database
        val equipments = RouteDaoFactory(DbModule()) { db }.get() as EquipmentRepository
        // Three assies in the first equipment (one acquired), one in each other.
        equipments.insertAll((1..5).map { id ->
            Equipment(id, "eq$id", "note", "icon", "eqSvg", "baseSvg", null,
                if (id == 1) listOf(assy(1), assy(2), assy(3)) else listOf(assy(id + 2)))
        }).blockingAwait()
        equipments.acquireAssy(2).blockingAwait()
        db.close()

        val activity = Robolectric.buildActivity(CollectionActivity::class.java).setup().get()
        val list = activity.findViewById<ViewGroup>(R.id.collection_list)!!
        var shown = emptyList<String>()
        val end = System.currentTimeMillis() + 10_000
        // Five rows of three texts each (name, acquired count, "/ total") make 15, so the loop
        // stops once every row is bound, or after ten seconds.
        while (shown.size < 15 && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
            // A tall list lays out every item.
            list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10_000, View.MeasureSpec.EXACTLY))
            // A RecyclerView only binds rows that fit, so the 320 by 10,000 pixel layout lets all
            // five bind.
            list.layout(0, 0, 320, 10_000)
            shown = texts(list)
        }
        // The first equipment shows 1 of 3 because assy 2 was acquired, and the other four each
        // show 0 of 1.
        assertEquals(listOf("eq1", "1", "/ 3") + (2..5).flatMap { listOf("eq$it", "0", "/ 1") }, shown)
    }

    /**
     * Polls for up to ten seconds. Each pass moves the main looper's clock on by 20 ms, so delayed
     * tasks and frames run, and also sleeps so that background work can finish. The final
     * assertTrue turns a timeout into a failure.
     */
    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        assertTrue(until())
    }

    @Test
    fun allCompletePlaysTheAnimationAndTheSouvenirHandOverIsStoredAndAsksForAReview() {
        // The looping animation asks for a frame after each frame: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true)
        val context = RuntimeEnvironment.getApplication()
        val db = DatabaseFactory(DbModule()) { context }.get() as Database
        val equipments = RouteDaoFactory(DbModule()) { db }.get() as EquipmentRepository
        // One equipment with a single assy; acquiring that assy completes the whole collection.
        equipments.insertAll(listOf(Equipment(1, "eq1", "note", "icon", "eqSvg", "baseSvg", null, listOf(assy(1))))).blockingAwait()
        equipments.acquireAssy(1).blockingAwait()
        val checkIns = FavoriteDaoFactory(DbModule()) { db }.get() as CheckInRepository
        // A check-in for today, marked as stamped next, gives CompleteActivity a record to load.
        checkIns.insert(CheckIn("identity", "stamp", "complete", "0123456789ab", VenueTool.today())).blockingAwait()
        checkIns.markStamped(1).blockingAwait()

        val collection = Robolectric.buildActivity(CollectionActivity::class.java).setup().get()
        // The config server asks for reviews.
        System.setProperty("remoteconfig.should_request_review", "true")
        // The property is set only for the duration of fetch, then cleared so that later tests do
        // not see it.
        collection.remoteConfig.fetch()
        System.clearProperty("remoteconfig.should_request_review")
        val animation = collection.findViewById<LottieAnimationView>(R.id.lottie_animation_view)!!
        val souvenir = collection.findViewById<View>(R.id.souvenir)!!
        // The animation must be running and laid out with a non-zero height, not just visible.
        settle { souvenir.visibility == View.VISIBLE && animation.isAnimating && animation.height > 0 }

        souvenir.performClick()
        // CompleteActivity is started with the exact intent the souvenir click started, so it gets
        // whatever extras the collection passed.
        val complete = Robolectric.buildActivity(CompleteActivity::class.java, shadowOf(collection).nextStartedActivity).setup().get()
        settle { complete.viewModel.checkIn.value != null }
        complete.findViewById<View>(R.id.button)!!.performClick()
        settle { complete.isFinishing }
        // Reads the first check_in row's is_received_souvenir column, which the button press must
        // have set to 1. The use block closes the cursor.
        assertEquals(1, db.query("select is_received_souvenir from check_in", null).use { it.moveToFirst(); it.getInt(0) })
        // After the hand-over, the collection screen shows the review dialog, because the fetch
        // above asked for reviews.
        settle { collection.supportFragmentManager.findFragmentByTag(ReviewDialogFragment.TAG) != null }
    }

    // A screen tall enough for the whole list.
    @Test
    @Config(qualifiers = "h1000dp")
    fun detailListsTheNoteAndAssiesBelowItsHeaderAndOnlyAnAcquiredAssyOpens() {
        val context = RuntimeEnvironment.getApplication()
        val db = DatabaseFactory(DbModule()) { context }.get() as Database
        val equipments = RouteDaoFactory(DbModule()) { db }.get() as EquipmentRepository
        equipments.insertAll(listOf(Equipment(1, "eq1", "note1", "icon", "eqSvg", "baseSvg", null, listOf(assy(1), assy(2))))).blockingAwait()
        equipments.acquireAssy(1).blockingAwait()

        val intent = Intent(context, CollectionDetailActivity::class.java).putExtra("equipment_id", 1)
        val detail = Robolectric.buildActivity(CollectionDetailActivity::class.java, intent).setup().get()
        val list = detail.findViewById<RecyclerView>(R.id.list)!!
        // Three children: the description row followed by the two assies.
        settle { list.childCount == 3 }
        assertEquals(listOf("note1", "assy1", "assy2"), texts(list))
        // The list must start exactly at the header's bottom edge, with no gap or overlap.
        assertEquals(detail.findViewById<View>(R.id.header)!!.bottom, list.top)
        // Only assy 1 was acquired, so only the second child, its row, is clickable.
        assertEquals(listOf(false, true, false), (0..2).map { list.getChildAt(it).isClickable })
        list.getChildAt(1).performClick()
        assertEquals(AlmeRelActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }
}
