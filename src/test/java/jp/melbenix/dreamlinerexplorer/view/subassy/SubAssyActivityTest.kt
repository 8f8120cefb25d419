/*
 * Seeds one equipment with assy 2, named Wheel, which holds two sub-assies that differ only in
 * whether they have a video URL. It opens the sub-assy screen for each one and polls until its
 * assy name has loaded. The screen with a video is checked for its three texts and for opening the
 * URL; the other is checked for hiding the button.
 */
package jp.melbenix.dreamlinerexplorer.view.subassy

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.di.db.DatabaseFactory
import app.di.db.DbModule
import app.di.db.RouteDaoFactory
import jp.melbenix.dreamlinerexplorer.R
import jp.melbenix.dreamlinerexplorer.model.api.Assy
import jp.melbenix.dreamlinerexplorer.model.api.Equipment
import jp.melbenix.dreamlinerexplorer.model.api.SubAssy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The sub-assy screen: its title heads the page above the assy name and the note; the video button opens the video, or is hidden. */
@RunWith(RobolectricTestRunner::class)
class SubAssyActivityTest {

    @Test
    fun theSubAssyShowsItsTextsAndItsVideoButtonOpensTheVideo() {
        val context = RuntimeEnvironment.getApplication()
        val db = DatabaseFactory(DbModule()) { context }.get() as jp.melbenix.dreamlinerexplorer.db.room.Database
        // Sub-assy 31 has a video URL and 32 has null in that slot; both belong to assy 2.
        val subs = listOf(SubAssy(31, 2, "assy", "title", "note", "img", "https://video.example/31", null),
            SubAssy(32, 2, "assy", "title", "note", "img", null, null))
        (RouteDaoFactory(DbModule()) { db }.get() as app.assy.repository.EquipmentRepository).insertAll(listOf(Equipment(1, "eq", "note", "icon",
            "eqSvg", "baseSvg", null, listOf(Assy(2, "Wheel", null, "note", "img", "colImg", 1, null, 10.0, 50.0, null, subs))))).blockingAwait()

        // Builds one activity per id, in order, so video is the screen for 31 and none is the
        // screen for 32.
        val (video, none) = listOf(31, 32).map { id ->
            val activity = Robolectric.buildActivity(SubAssyActivity::class.java, Intent().putExtra("subAssyId", id).putExtra("assyId", 2)).setup().get()
            val end = System.currentTimeMillis() + 10_000
            // An empty assy name means the database read has not landed yet; waits up to 10 s for
            // it.
            while (activity.findViewById<TextView>(R.id.assy_name)!!.text.isEmpty() && System.currentTimeMillis() < end) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
            activity
        }
        // The title comes from the sub-assy, while the name "Wheel" comes from its parent assy.
        assertEquals(listOf("title", "Wheel", "note"), listOf(R.id.title, R.id.assy_name, R.id.note).map { video.findViewById<TextView>(it)!!.text.toString() })
        video.findViewById<View>(R.id.youtube)!!.performClick()
        // The button must start an activity whose data is the sub-assy's video URL.
        assertEquals("https://video.example/31", shadowOf(video).nextStartedActivity.dataString)
        // Without a URL, the video button is GONE and takes no space.
        assertEquals(View.GONE, none.findViewById<View>(R.id.youtube)!!.visibility)
    }
}
