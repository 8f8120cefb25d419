/*
 * Checks under Robolectric that setting DonutGraphView.ratio animates progress instead of jumping.
 * progress keeps the old value until the paused main looper is advanced by ANIMATION_DURATION,
 * then equals the new ratio. This holds going up from 0 to 0.6 and going down from 0.6 to 0.25.
 */
package app.dialog

import android.app.Application
import android.os.Looper
import java.time.Duration
import jp.melbenix.dreamlinerexplorer.view.common.DonutGraphView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DonutHolderTest {

    @Test
    fun settingTheRatioAnimatesTheDonutFromTheOldRatioToTheNewOne() {
        val donut = DonutGraphView(RuntimeEnvironment.getApplication(), null)

        donut.ratio = 0.6f
        // The animation starts from the old ratio, it does not jump.
        assertEquals(0f, donut.progress, 0.0001f)
        // The animator only advances when the main looper is idled for time; idling the full
        // duration lets it finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DonutGraphView.ANIMATION_DURATION))
        assertEquals(0.6f, donut.ratio, 0f)
        assertEquals(0.6f, donut.progress, 0.0001f)

        // The second change starts from the finished 0.6, not from 0, so a decrease animates
        // downward.
        donut.ratio = 0.25f
        assertEquals(0.6f, donut.progress, 0.0001f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DonutGraphView.ANIMATION_DURATION))
        assertEquals(0.25f, donut.progress, 0.0001f)
    }
}
