/*
 * Writes two check-ins into the Room database through the app's factories, then launches
 * PassportActivity. It polls until the first PassportFragment page shows two visible stamp slots
 * and checks that the pager has a single page. The bundle from saveInstanceState is pushed through
 * a Parcel and used to recreate the activity, which must show the same two stamps. The database is
 * closed before launch, so the activity reads only what was stored.
 */
package app.passport

import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.view.View
import app.assy.repository.CheckInRepository
import app.di.db.DatabaseFactory
import app.di.db.DbModule
import app.di.db.FavoriteDaoFactory
import androidx.viewpager.widget.ViewPager
import jp.melbenix.dreamlinerexplorer.R
import jp.melbenix.dreamlinerexplorer.db.room.Database
import jp.melbenix.dreamlinerexplorer.model.iot.CheckIn
import jp.melbenix.dreamlinerexplorer.view.passport.PassportActivity
import localserver.LocalServers
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PassportActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() {
            // LocalServers.get() runs once for the whole class, before any test.
            LocalServers.get()
        }
    }

    /** Visible stamp slots on the passport's current page, once the stored check-ins have loaded. */
    private fun shownStamps(activity: PassportActivity): Int {
        val slots = listOf(R.id.stamp_1, R.id.stamp_2, R.id.stamp_3, R.id.stamp_4)
        // -1 means no PassportFragment view exists yet. Polling stops once exactly two slots are
        // visible, or after 10 seconds. The last count is returned, so a failed assertion shows
        // what was actually seen.
        var shown = -1
        val end = System.currentTimeMillis() + 10_000
        while (shown != 2 && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            // Check-ins load asynchronously; the sleep gives background work time, and idling runs
            // whatever it posted to the main thread.
            shadowOf(Looper.getMainLooper()).idle()
            val page = activity.supportFragmentManager.fragments.filterIsInstance<PassportFragment>().firstOrNull()?.view
            shown = page?.let { slots.count { id -> it.findViewById<View>(id)!!.visibility == View.VISIBLE } } ?: -1
        }
        return shown
    }

    @Test
    fun twoStoredCheckInsShowAsTwoStampsOnTheFirstPageAndSurviveSavedState() {
        val context = RuntimeEnvironment.getApplication()
        val db = DatabaseFactory(DbModule()) { context }.get() as Database
        val checkIns = FavoriteDaoFactory(DbModule()) { db }.get() as CheckInRepository
        // Two check-ins with the same id and tag on consecutive dates, each expected to show as
        // its own stamp.
        checkIns.insert(CheckIn("id", "http://127.0.0.1/s1.png", "http://127.0.0.1/c1.png", "tag", "20261215")).blockingAwait()
        checkIns.insert(CheckIn("id", "http://127.0.0.1/s2.png", "http://127.0.0.1/c2.png", "tag", "20261216")).blockingAwait()
        db.close()

        val controller = Robolectric.buildActivity(PassportActivity::class.java).setup()
        assertEquals(2, shownStamps(controller.get()))
        // A page holds four stamp slots, so two check-ins fit on one page.
        assertEquals(1, controller.get().findViewById<ViewPager>(R.id.view_pager)!!.adapter!!.count)

        // The pager's pages come back from the saved state, written to a parcel as the system does.
        val saved = Bundle()
        controller.saveInstanceState(saved)
        // The first activity is fully torn down, so the second one starts from the saved bundle
        // and the database alone.
        controller.pause().stop().destroy()
        val parcel = Parcel.obtain()
        saved.writeToParcel(parcel, 0)
        // Rewinds so createFromParcel reads from the start of what was written; the round trip
        // sends the saved pager state through real serialization.
        parcel.setDataPosition(0)
        val restored = Robolectric.buildActivity(PassportActivity::class.java).setup(Bundle.CREATOR.createFromParcel(parcel))
        assertEquals(2, shownStamps(restored.get()))
    }
}
