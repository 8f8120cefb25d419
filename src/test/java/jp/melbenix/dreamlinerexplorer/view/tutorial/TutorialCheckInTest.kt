/*
 * Runs from splash to tutorial, moves the tutorial's pager to the check-in page and waits for the
 * QR image. It then has the local server report a venue check-in. The app must start the complete
 * screen and home, and store one check_in row. On the next splash launch it must go straight home.
 * Every screen change is read through nextStarted, which advances the paused main-looper clock in
 * 50 ms steps.
 */
package jp.melbenix.dreamlinerexplorer.view.tutorial

import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import androidx.room.Room
import androidx.viewpager.widget.ViewPager
import java.time.Duration
import jp.melbenix.dreamlinerexplorer.R
import jp.melbenix.dreamlinerexplorer.db.room.Database
import jp.melbenix.dreamlinerexplorer.view.checkincomplete.CheckInCompleteActivity
import jp.melbenix.dreamlinerexplorer.view.home.HomeActivity
import jp.melbenix.dreamlinerexplorer.view.splash.SplashActivity
import localserver.LocalServers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The tutorial's check-in page shows the QR code; the venue's check-in is stored, the complete screen
 * opens above home, and the next launch goes straight home.
 */
@RunWith(RobolectricTestRunner::class)
class TutorialCheckInTest {

    /**
     * Returns the next started intent, or null after 20 s of polling; a null makes the callers' !!
     * or assertions fail.
     */
    private fun nextStarted(): Intent? {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            // The tutorial's Lottie steps loop forever: frames run only as the clock is advanced.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun venueCheckInOnTheTutorialIsStoredAndTheNextLaunchOpensHome() {
        // Paused before the first activity is built, so every later frame depends on idleFor
        // advancing the clock.
        ShadowChoreographer.setPaused(true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val tutorialIntent = nextStarted()!!
        // The splash is destroyed by hand once it has handed over to the tutorial.
        splash.destroy()
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java, tutorialIntent).setup()
        // Page index 3 is the check-in page; false jumps there without a scroll animation.
        tutorial.get().findViewById<ViewPager>(R.id.view_pager)!!.setCurrentItem(3, false)
        var qr: ImageView? = null
        val deadline = System.currentTimeMillis() + 10_000
        // The QR image gets its drawable some time after the jump, so this waits up to 10 s for
        // it.
        while (qr?.drawable == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            qr = tutorial.get().findViewById(R.id.qr_image)
        }
        assertNotNull(qr?.drawable)

        // The local server's check-in is what moves the app on; the two started intents must come
        // back as the complete screen first, then home.
        LocalServers.get().checkIn()
        assertEquals(CheckInCompleteActivity::class.java.name, nextStarted()?.component?.className)
        assertEquals(HomeActivity::class.java.name, nextStarted()?.component?.className)
        // A separate Room handle on the same file confirms that exactly one check-in row was
        // stored.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), Database::class.java, "centrair.db").build()
        db.openHelper.readableDatabase.query("select count(*) from check_in").use {
            it.moveToFirst()
            assertEquals(1, it.getInt(0))
        }
        tutorial.destroy()

        // A second launch, with the check-in stored, must skip the tutorial and open home.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(HomeActivity::class.java.name, nextStarted()?.component?.className)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() {
            LocalServers.get()
        }
    }
}
