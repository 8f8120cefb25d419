/*
 * Starts the app from its launcher intent as on a fresh install and polls until the splash screen
 * starts another activity. It then checks that the tutorial came next, that the splash is
 * finishing, and that the synced content sits in Room.
 */
package jp.melbenix.dreamlinerexplorer.view.splash

import android.content.Intent
import android.os.Looper
import androidx.room.Room
import jp.melbenix.dreamlinerexplorer.db.room.Database
import jp.melbenix.dreamlinerexplorer.view.tutorial.TutorialActivity
import localserver.LocalServers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A fresh install starts at the manifest's launcher, syncs the contents from the local content API
 * into Room and lands on the tutorial.
 */
@RunWith(RobolectricTestRunner::class)
class SplashStartTest {

    @Test
    fun freshInstallSyncsContentsAndOpensTheTutorial() {
        val app = RuntimeEnvironment.getApplication()
        // The launch intent must resolve to SplashActivity, the activity a phone's launcher would
        // open.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component?.className)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        var next: Intent? = null
        // Polls for up to 20 s, with 50 ms of real time per round, so the sync can finish off the
        // main thread and post the next screen.
        val deadline = System.currentTimeMillis() + 20_000
        while (next == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(app).nextStartedActivity
        }

        assertEquals(TutorialActivity::class.java.name, next?.component?.className)
        assertTrue(splash.isFinishing)
        // A separate Room handle on the same "centrair.db" file reads the synced tables directly:
        // there must be five equipment rows and at least one subject.
        val db = Room.databaseBuilder(app, Database::class.java, "centrair.db").build()
        db.openHelper.readableDatabase.query("select count(*) from equipment").use {
            it.moveToFirst()
            assertEquals(5, it.getInt(0))
        }
        db.openHelper.readableDatabase.query("select count(*) from subject").use {
            it.moveToFirst()
            assertTrue(it.getInt(0) > 0)
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() {
            // Fetches the local servers before the test so the sync has something to reach.
            LocalServers.get()
        }
    }
}
