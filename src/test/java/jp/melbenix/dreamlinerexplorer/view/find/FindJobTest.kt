/*
 * Drives the find screen under Robolectric against the local servers. Each test seeds Room through
 * the app's DAO factories before building FindActivity with the equipment-1 intent. It then polls
 * with settle, which runs the main looper alongside real time so that database, network, sensor
 * and Bluetooth work on other threads can post back. The cases cover reach by venue position and
 * acquiring an assy by opening its card, the heads-up banner's timing, card order when a list
 * change is laid out before its diff lands, the BLE advertisement of the stored tag id, and the
 * compass heading under a rotated display.
 */
package jp.melbenix.dreamlinerexplorer.view.find

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.Surface
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import app.assy.repository.CheckInRepository as CheckInDatabase
import app.assy.repository.EquipmentRepository as EquipmentDatabase
import app.di.db.DatabaseFactory
import app.di.db.DbModule
import app.di.db.FavoriteDaoFactory
import app.di.db.RouteDaoFactory
import app.marker.ui.FindAssyDpo
import jp.melbenix.dreamlinerexplorer.R
import jp.melbenix.dreamlinerexplorer.db.room.Database
import jp.melbenix.dreamlinerexplorer.model.api.Assy
import jp.melbenix.dreamlinerexplorer.model.api.Equipment
import jp.melbenix.dreamlinerexplorer.model.db.AssyEntity
import jp.melbenix.dreamlinerexplorer.model.db.Coordinate
import jp.melbenix.dreamlinerexplorer.model.iot.CheckIn
import jp.melbenix.dreamlinerexplorer.view.almerel.AlmeRelActivity
import jp.melbenix.dreamlinerexplorer.view.common.HeadsUpNotificationView
import jp.melbenix.dreamlinerexplorer.view.home.HomeActivity
import localserver.LocalServers
import localserver.VenueTool
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDisplay
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FindJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() {
            // Fetches the shared local servers once before any test runs.
            LocalServers.get()
        }
    }

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Built through the app's database factory; the tests seed it through DAO factories that take
     * it as their input.
     */
    private val db = DatabaseFactory(DbModule()) { context }.get() as Database
    /**
     * Every find screen here opens for equipment 1.
     */
    private val find = Intent(context, FindActivity::class.java).putExtra("equipment_id", 1)

    /**
     * Polls until the condition holds or 30 seconds pass. Each round idles the main looper and
     * sleeps 20 ms of real time so work on other threads can post back. The condition is checked
     * once more at the end, so a timeout fails on the assert instead of letting the test carry on.
     */
    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(until())
    }

    /**
     * Every test assy sits at 50.0 on the second coordinate and differs only in x; the trailing
     * empty list gives it no sub-assies.
     */
    private fun assy(id: Int, x: Double) = Assy(id, "assy$id", null, "note", "img", "colImg", 1, null, x, 50.0, null, emptyList())

    /**
     * Equipment 1 carries assy 1 at x 10.0 and assy 2 at x 40.0. Equipment 2 to 5 each get one
     * assy numbered id + 1, so the ids 1 to 6 never collide.
     */
    @Test
    fun aVenuePositionWithinTheRadiusMakesTheAssyReachableAndOpeningItAcquiresIt() {
        (RouteDaoFactory(DbModule()) { db }.get() as EquipmentDatabase).insertAll((1..5).map { id ->
            Equipment(id, "eq$id", "note", "icon", "eqSvg", "baseSvg", null,
                if (id == 1) listOf(assy(1, 10.0), assy(2, 40.0)) else listOf(assy(id + 1, 10.0)))
        }).blockingAwait()
        val activity = Robolectric.buildActivity(FindActivity::class.java, find).setup().get()
        val cards = activity.findViewById<FindAssyRecyclerView>(R.id.assy_list)!!
        // Sends the position again on every poll, 200 ms apart, until the first card reports
        // reach. From x 10.5, assy 1 is 0.5 away and assy 2 is 29.5 away, so only the first is
        // expected inside the reach radius.
        settle {
            LocalServers.get().position(10.5, 50.0)
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idle()
            cards.assies?.firstOrNull()?.isReach == true
        }
        // Order follows the seeded list: assy 1 is reachable and assy 2 is not.
        assertEquals(listOf(true, false), cards.assies!!.map { it.isReach })

        (cards.findViewHolderForAdapterPosition(0) as FindAssyRecyclerView.AssyViewHolder).binding.cardView.performClick()
        // The card click must start the assy detail screen with is_first_get set to true.
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(AlmeRelActivity::class.java.name, detail.component!!.className)
        assertTrue(detail.getBooleanExtra("is_first_get", false))
        // Setting up the detail screen with that intent is what the test relies on to record the
        // acquisition; the home screen built next must count it as "1".
        Robolectric.buildActivity(AlmeRelActivity::class.java, detail).setup()

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val acquired = home.findViewById<TextView>(R.id.secondary_text)!!
        settle { acquired.text.toString() == "1" }
    }

    @Test
    fun theFirstGetBannerShownAgainStaysItsFullTime() {
        // The banner is tested on its own, as the content view of a plain Activity.
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val banner = HeadsUpNotificationView(activity, null).also { activity.setContentView(it) }
        val looper = shadowOf(Looper.getMainLooper())
        banner.show("You found assy1!", null)
        looper.idleFor(Duration.ofSeconds(2))
        // The second show comes 2 s into the first one's time.
        banner.show("You found assy1!", "1 new parts unlocked")
        looper.idleFor(Duration.ofMillis(2500))
        assertEquals(View.VISIBLE, banner.binding.viewRoot.visibility)
        // It is still visible 2.5 s after the second show and hidden 1 s later. So its time
        // restarts with each show and ends between 2.5 and 3.5 s after the last one.
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(View.INVISIBLE, banner.binding.viewRoot.visibility)
    }

    @Test
    fun aLongerListLaidOutBeforeItsDiffArrivesKeepsTheCardsConsistent() {
        // No equipment is stored, so the list holds only what is assigned here
        val activity = Robolectric.buildActivity(FindActivity::class.java, find).setup().get()
        val cards = activity.findViewById<FindAssyRecyclerView>(R.id.assy_list)!!
        // Builds n cards, with card i named "card" + i, all at the origin and both trailing flags
        // false.
        fun dpos(n: Int) = (1..n).map {
            FindAssyDpo(AssyEntity(it, "card$it", null, "note", "img", "colImg", 1, null, Coordinate(0.0, 0.0), null, 1, it, null, null), false, false)
        }
        fun layOut() {
            // Exact 3000 × 300 specs make every pass lay out at the same size, whatever the window
            // is.
            cards.measure(MeasureSpec.makeMeasureSpec(3000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY))
            cards.layout(0, 0, 3000, 300)
        }
        cards.assies = dpos(2)
        layOut()
        // Growing from two cards to three leaves the adapter on the two-card list until the diff's
        // result is applied.
        cards.assies = dpos(3)
        // A layout pass before the background diff's result reaches the adapter
        layOut()
        // Waits until the adapter's current list holds all three cards.
        settle { (cards.adapter as FindAssyRecyclerView.AssyAdapter).currentList.size == 3 }
        layOut()
        // Each laid-out child must map to its own adapter position, in the order 0, 1, 2, with no
        // stale or repeated card left over.
        assertEquals(listOf(0, 1, 2), (0 until cards.childCount).map { cards.getChildAdapterPosition(cards.getChildAt(it)) })
    }

    @Test
    fun theAdvertiserBroadcastsTheStoredTagIdWhileFindIsStarted() {
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        // Bluetooth is switched on in the shadow before the find screen starts.
        shadowOf(adapter).setEnabled(true)
        (FavoriteDaoFactory(DbModule()) { db }.get() as CheckInDatabase)
            .insert(CheckIn("identity", "stamp", "complete", "0123456789ab", VenueTool.today())).blockingAwait()
        // A check-in dated today holds the tag id "0123456789ab"; the find screen is then started
        // and left resumed.
        val controller = Robolectric.buildActivity(FindActivity::class.java, find).setup()
        val advertiser = shadowOf(adapter.bluetoothLeAdvertiser)
        // Exactly one advertisement is expected while the screen is started.
        settle { advertiser.advertisementRequestCount == 1 }
        val packet = advertiser.lastAdvertisingData.manufacturerSpecificData.get(0xc7)
        // The manufacturer data under key 0xc7 must hold the stored id's twelve hex digits as six
        // raw bytes, at offsets 3 to 8.
        assertArrayEquals(byteArrayOf(0x01, 0x23, 0x45, 0x67, 0x89.toByte(), 0xab.toByte()), packet.copyOfRange(3, 9))

        controller.pause().stop()
        // Pausing and stopping the screen must withdraw the advertisement, bringing the request
        // count back to 0.
        settle { advertiser.advertisementRequestCount == 0 }
    }

    @Test
    fun theCompassShowsTheSensorsHeadingRemappedToTheDisplayRotation() {
        val sensors = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { shadowOf(sensors).addSensor(it) }
        val magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD).also { shadowOf(sensors).addSensor(it) }
        // The display reports a 90° rotation before the activity starts, so the heading is
        // remapped for that rotation.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90)
        val activity = Robolectric.buildActivity(FindActivity::class.java, find).setup().get()
        val direction = activity.findViewById<View>(R.id.direction)!!
        // With no sensor readings yet, the direction view stays hidden.
        assertEquals(View.GONE, direction.visibility)

        // Held in landscape with the device's x axis, the top of the screen, to the north
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accel, floatArrayOf(0f, 0f, 9.8f)).build())
        // Gravity lies straight along z and the field's horizontal part lies wholly along the
        // device x axis (30, 0). After the remap, the heading must therefore read 0° within half a
        // degree.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetic, floatArrayOf(30f, 0f, -40f)).build())
        settle { activity.viewModel.geomagneticData.value != null }
        assertEquals(0f, activity.viewModel.geomagneticData.value!!.rotation, 0.5f)
        // The first heading also makes the direction view visible.
        assertEquals(View.VISIBLE, direction.visibility)
    }
}
