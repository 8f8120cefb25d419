/*
 * Checks that the home screen's counter shows acquired and total assies from equipment rows stored
 * in Room. The test seeds five equipments holding seven assies and marks one as acquired. It
 * builds CheckInViewModel with a stub auth config and an API proxy that answers nothing, so any
 * counts shown can only come from the stored rows. It then inflates the home layout and binds the
 * view model under a resumed lifecycle. It polls the main looper until the acquired count appears,
 * then checks the total.
 */
package app.checkin

import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.assy.repository.CheckInRepository as CheckInDatabase
import app.assy.repository.EquipmentRepository as EquipmentDatabase
import app.auth.AuthConfig
import app.databinding.HomeBinding
import app.di.db.DatabaseFactory
import app.di.db.DbModule
import app.di.db.FavoriteDaoFactory
import app.di.db.RouteDaoFactory
import app.pref.AppPreferences
import app.repository.CheckInRepository
import app.repository.EquipmentRepository
import com.amazonaws.auth.CognitoCredentialsProvider
import com.amazonaws.regions.Regions
import com.jakewharton.threetenabp.AndroidThreeTen
import java.lang.reflect.Proxy
import jp.melbenix.dreamlinerexplorer.R
import jp.melbenix.dreamlinerexplorer.api.Api
import jp.melbenix.dreamlinerexplorer.db.room.Database
import jp.melbenix.dreamlinerexplorer.model.api.Assy
import jp.melbenix.dreamlinerexplorer.model.api.Equipment
import okhttp3.Interceptor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeCounterBindingTest {

    /**
     * A stub auth config: the interceptor passes each request through unchanged, and the provider
     * returns a fixed identity id instead of asking Cognito.
     */
    private val auth = object : AuthConfig {
        override fun getInterceptor() = Interceptor { it.proceed(it.request()) }
        override fun getProvider() = object : CognitoCredentialsProvider("pool", Regions.AP_NORTHEAST_1) {
            override fun getIdentityId() = "identity"
        }
    }

    /**
     * Only the id varies, so each assy's name is assy followed by its id.
     */
    private fun assy(id: Int) = Assy(id, "assy$id", null, "note", "img", "colImg", 1, null, 1.0, 2.0, null, emptyList())

    @Test
    fun homeCounterShowsAcquiredAndTotalAssiesOfTheStoredEquipments() {
        val context = RuntimeEnvironment.getApplication()
        // AndroidThreeTen must be initialised before any date-time code runs in Robolectric.
        AndroidThreeTen.init(context)
        val db = DatabaseFactory(DbModule()) { context }.get() as Database
        val equipments = RouteDaoFactory(DbModule()) { db }.get() as EquipmentDatabase
        // The home map shows the venue's five equipments: 3 assies in the first, 1 in each other.
        equipments.insertAll((1..5).map { id ->
            Equipment(id, "eq$id", "note", "icon", "eqSvg", "baseSvg", null,
                if (id == 1) listOf(assy(1), assy(2), assy(3)) else listOf(assy(id + 2)))
        }).blockingAwait()
        // Assy ids run 1 to 3 in the first equipment and 4 to 7 in the others, because id + 2 is
        // used for equipments 2 to 5. That makes 7 assies in total, and acquiring assy 2 gives the
        // expected 1 of 7.
        equipments.acquireAssy(2).blockingAwait()
        // A dynamic proxy for Api whose every method returns null, so no network data can reach
        // the view model.
        val api = Proxy.newProxyInstance(Api::class.java.classLoader, arrayOf(Api::class.java)) { _, _, _ -> null } as Api
        val viewModel = CheckInViewModel(auth, EquipmentRepository(equipments, api),
            CheckInRepository(FavoriteDaoFactory(DbModule()) { db }.get() as CheckInDatabase), AppPreferences(context))

        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        // LiveData updates reach observers only while the owner is at least STARTED, so the bound
        // values need a resumed lifecycle.
        owner.registry.currentState = Lifecycle.State.RESUMED
        // The layout is inflated with the app theme so that its themed attributes resolve.
        val themed = ContextThemeWrapper(context, R.style.AppTheme)
        val binding = DataBindingUtil.inflate<HomeBinding>(LayoutInflater.from(themed), R.layout.activity_home, null, false)
        binding.lifecycleOwner = owner
        binding.viewModel = viewModel
        val acquired = binding.viewCounter.secondaryText
        val total = binding.viewCounter.primaryText
        val end = System.currentTimeMillis() + 10_000
        // Results posted back to the main thread need real time to arrive. Each pass sleeps, runs
        // the queued main-looper tasks and flushes pending bindings, and gives up after ten
        // seconds so the assertion reports the last text.
        while (acquired.text.toString() != "1" && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
            binding.executePendingBindings()
        }
        assertEquals("1", acquired.text.toString())
        // The total is the counter_max string formatted with 7, the number of seeded assies.
        assertEquals(context.getString(R.string.counter_max, 7), total.text.toString())
        db.close()
    }
}
