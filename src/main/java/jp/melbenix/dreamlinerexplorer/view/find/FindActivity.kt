package jp.melbenix.dreamlinerexplorer.view.find

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.analytics.AnalyticsTracker
import app.databinding.FindBinding
import app.marker.ui.MarkerViewModel
import d.a.a.config.RemoteSettings
import dagger.android.AndroidInjection
import javax.inject.Inject
import jp.melbenix.dreamlinerexplorer.R
import jp.melbenix.dreamlinerexplorer.view.almerel.AlmeRelActivity

/**
 * The map of one equipment with its assy markers and cards and the visitor's own position. While
 * the screen is visible the BLE tag of today's check-in is advertised.
 */
class FindActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModel: MarkerViewModel

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var remoteConfig: RemoteSettings

    private val equipmentId: Int by lazy { intent.getIntExtra("equipment_id", 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The view model reads the equipment id once, when the binding first reads equipment.
        viewModel.equipmentId = equipmentId
        val binding = DataBindingUtil.setContentView<FindBinding>(this, R.layout.activity_find)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        // Starts advertising on this screen's start and stops it on its stop.
        lifecycle.addObserver(viewModel.advertiseError)

        binding.toolbar.setNavigationOnClickListener { finishAfterTransition() }
        binding.mapView.apply {
            equipmentId = this@FindActivity.equipmentId
            areaRadiusMeter = remoteConfig.findAreaRadius
            // The tutorial bubble shows until the visitor has tapped a marker once.
            showTutorial = !viewModel.appPref.isCoachAssyCompleted
            onLocationDetect = { analytics.onLocationDetect() }
            onClickAssyMarker = { dpo ->
                viewModel.appPref.isCoachAssyCompleted = true
                showTutorial = false
                // Selects the tapped assy; its card scrolls into view with the next list.
                binding.assyRecycler.smoothScrollOnNext = true
                viewModel.equipmentIdInput.value = dpo.assy.id
            }
        }
        // A reachable card opens the assy detail; the first visit of a not yet acquired assy is a
        // first get, at the position the visitor stands.
        binding.assyRecycler.clickEntity = { dpo ->
            if (dpo.isReach) {
                AlmeRelActivity.start(this, dpo.assy.id, viewModel.lastPosition?.toCoordinate(), !dpo.assy.isAcquired)
            }
        }
        viewModel.geomagneticData.observe(this, Observer { binding.mapView.geomagnetic = it })
        viewModel.quuppaResponse.observe(this, Observer { response ->
            response?.response?.let { viewModel.lastPosition = it.smoothedPosition }
        })
    }

    companion object {

        /**
         * Opens the map of the equipment, revealed from the tapped view inside root.
         */
        @JvmStatic
        fun start(activity: Activity, root: View, view: View, equipmentId: Int) {
            val rootLocation = IntArray(2).also { root.getLocationInWindow(it) }
            val viewLocation = IntArray(2).also { view.getLocationInWindow(it) }
            val options = ActivityOptionsCompat.makeClipRevealAnimation(
                root,
                viewLocation[0] - rootLocation[0],
                viewLocation[1] - rootLocation[1],
                view.width,
                view.height
            )
            activity.startActivity(
                Intent(activity, FindActivity::class.java).putExtras(bundleOf("equipment_id" to equipmentId)),
                options.toBundle()
            )
        }
    }
}
