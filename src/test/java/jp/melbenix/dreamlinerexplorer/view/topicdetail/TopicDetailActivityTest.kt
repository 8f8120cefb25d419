/*
 * Seeds subject 5 with a single topic, 41, that has a video URL. It opens the topic screen for
 * that topic and polls until the view model's topic reports read. Tapping the close button must
 * then start an ACTION_VIEW on that URL.
 */
package jp.melbenix.dreamlinerexplorer.view.topicdetail

import android.content.Intent
import android.os.Looper
import app.di.db.DatabaseFactory
import app.di.db.DbModule
import app.di.db.SettingsDaoFactory
import jp.melbenix.dreamlinerexplorer.R
import jp.melbenix.dreamlinerexplorer.model.api.Subject
import jp.melbenix.dreamlinerexplorer.model.api.Topic
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The topic screen under the app's own injector: opening it marks the topic read, its button opens the video. */
@RunWith(RobolectricTestRunner::class)
class TopicDetailActivityTest {

    @Test
    fun openingATopicMarksItReadAndItsButtonOpensTheVideo() {
        val context = RuntimeEnvironment.getApplication()
        val db = DatabaseFactory(DbModule()) { context }.get() as jp.melbenix.dreamlinerexplorer.db.room.Database
        (SettingsDaoFactory(DbModule()) { db }.get() as app.assy.repository.SubjectRepository).insertAll(listOf(Subject(5, "subject", "note", "img",
            "FFFFFF", "000000", listOf(Topic(41, "topic", "note", "img", "https://video.example/41", null, null))))).blockingAwait()

        // The screen gets only the topic id; the topic's content comes from Room.
        val activity = Robolectric.buildActivity(TopicDetailActivity::class.java, Intent().putExtra("topicId", 41)).setup().get()
        var read = false
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s, idling the main looper every 10 ms, until the stored topic comes
        // back flagged read.
        while (!read && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
            read = activity.viewModel.topic.value?.isRead == true
        }
        assertTrue(read)

        // On this screen, close_button is the button expected to open the video.
        activity.findViewById<android.view.View>(R.id.close_button)!!.performClick()
        val video = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, video.action)
        assertEquals("https://video.example/41", video.dataString)
    }
}
