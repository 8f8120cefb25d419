/*
 * Builds FindAssyDpo values from an AssyEntity's coordinate, the visitor's position and a squared
 * find radius, then binds them to AssyMarkerView. It checks three things: isReach, the icon
 * resource the marker shows, and whether the marker is hidden. Acquired status takes priority over
 * reach. An assy that has a grouping assy without acquired grouping status is hidden.
 */
package app.marker.ui

import android.app.Application
import android.view.View
import jp.melbenix.dreamlinerexplorer.R
import jp.melbenix.dreamlinerexplorer.model.db.AssyEntity
import jp.melbenix.dreamlinerexplorer.model.db.AssyStatus
import jp.melbenix.dreamlinerexplorer.model.db.Coordinate
import jp.melbenix.dreamlinerexplorer.model.iot.QuuppaPosition
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AssyMarkerStateTest {

    /**
     * The squared radius of 3 goes straight into FindAssyDpo; distances are measured from the
     * visitor at (10, 20).
     */
    private val radiusSquared = 3.0 * 3.0
    private val visitor = QuuppaPosition(10f, 20f, 1f)

    /**
     * Only the coordinate, the status and the grouping fields vary across tests; the other
     * AssyEntity arguments stay fixed.
     */
    private fun assy(x: Double, y: Double, status: AssyStatus? = null, groupingAssyId: Int? = null, groupingsStatus: AssyStatus? = null) =
        AssyEntity(1, "Wing", null, "note", "image", "collection", 1, null, Coordinate(x, y),
            groupingAssyId, 1, 1, status, groupingsStatus)

    /**
     * Assigning assyDpo binds the marker, so its icon and visibility can be read right after
     * construction.
     */
    private fun marker(dpo: FindAssyDpo) = AssyMarkerView(RuntimeEnvironment.getApplication()).apply { assyDpo = dpo }

    /**
     * Robolectric's drawable shadow reports which resource id the marker ImageView's drawable was
     * created from.
     */
    private fun icon(view: AssyMarkerView) = shadowOf(view.findViewById<android.widget.ImageView>(R.id.marker)!!.drawable).createdFromResId

    @Test
    fun markerShowsLockedReachableAndAcquiredFromPositionAndStatus() {
        // Within the find radius (distance 2.5 of 3) the assy is reachable.
        val near = FindAssyDpo(assy(11.5, 22.0), false, visitor, radiusSquared)
        // dx 1.5 and dy 2 give a squared distance of 2.25 + 4 = 6.25, below 9.
        assertTrue(near.isReach)
        assertEquals(R.drawable.ic_near_selector, icon(marker(near)))

        // Outside the radius, or with no position yet, it is not.
        val far = FindAssyDpo(assy(14.0, 20.0), false, visitor, radiusSquared)
        // dx 4 and dy 0 give 16, above 9.
        assertFalse(far.isReach)
        // With a null visitor position there is nothing to measure from, so isReach is false.
        assertFalse(FindAssyDpo(assy(11.5, 22.0), false, null, radiusSquared).isReach)
        assertEquals(R.drawable.ic_noclear_selector, icon(marker(far)))

        // Acquired wins over reach.
        val acquired = FindAssyDpo(assy(11.5, 22.0, status = AssyStatus.AFTER_ACQUIRED), false, visitor, radiusSquared)
        assertEquals(R.drawable.ic_clear_selector, icon(marker(acquired)))

        // A locked assy (its grouping assy not yet acquired) is hidden, even when reachable.
        val locked = marker(FindAssyDpo(assy(11.5, 22.0, groupingAssyId = 7), false, visitor, radiusSquared))
        // groupingAssyId 7 with no groupingsStatus counts as locked.
        assertEquals(View.GONE, locked.visibility)
        // The same assy becomes visible once its grouping status is AFTER_ACQUIRED.
        assertEquals(View.VISIBLE, marker(FindAssyDpo(assy(11.5, 22.0, groupingAssyId = 7, groupingsStatus = AssyStatus.AFTER_ACQUIRED), false, visitor, radiusSquared)).visibility)
    }
}
