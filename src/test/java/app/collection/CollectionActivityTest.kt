package app.collection

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.assy.repository.EquipmentRepository
import app.di.db.DatabaseFactory
import app.di.db.DbModule
import app.di.db.RouteDaoFactory
import jp.melbenix.dreamlinerexplorer.R
import jp.melbenix.dreamlinerexplorer.db.room.Database
import jp.melbenix.dreamlinerexplorer.model.api.Assy
import jp.melbenix.dreamlinerexplorer.model.api.Equipment
import jp.melbenix.dreamlinerexplorer.view.collection.CollectionActivity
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
class CollectionActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() {
            LocalServers.get()
        }
    }

    private fun assy(id: Int) = Assy(id, "assy$id", null, "note", "img", "colImg", 1, null, 1.0, 2.0, null, emptyList())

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
        equipments.deleteByAssyId(2).blockingAwait()
        db.close()

        val activity = Robolectric.buildActivity(CollectionActivity::class.java).setup().get()
        val list = activity.findViewById<ViewGroup>(R.id.collection_list)!!
        var shown = emptyList<String>()
        val end = System.currentTimeMillis() + 10_000
        while (shown.size < 15 && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
            // A tall list lays out every item.
            list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10_000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 320, 10_000)
            shown = texts(list)
        }
        assertEquals(listOf("eq1", "1", "/ 3") + (2..5).flatMap { listOf("eq$it", "0", "/ 1") }, shown)
    }
}
