package jp.melbenix.dreamlinerexplorer.view.complete

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.analytics.AnalyticsTracker
import app.checkin.vm.CheckInViewModel
import app.databinding.ToolbarBinding
import app.dialog.AlertDialogFragment
import dagger.android.AndroidInjection
import javax.inject.Inject
import jp.melbenix.dreamlinerexplorer.R

/**
 * Souvenir hand-over: shows the completed stamp of the pending check-in; the button records that
 * the souvenir was handed over.
 */
class CompleteActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModel: CheckInViewModel

    @Inject
    lateinit var analytics: AnalyticsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ToolbarBinding>(this, R.layout.activity_complete)
        binding.lifecycleOwner = this
        binding.setLesson(viewModel)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.button.setOnClickListener { viewModel.receiveSouvenir() }

        // loading carries the outcome of the hand-over: true once recorded, false on a failure.
        viewModel.loading.observe(this, Observer { handedOver ->
            when (handedOver) {
                true -> {
                    analytics.onPriseHandedOver()
                    finish()
                }
                false -> AlertDialogFragment.show(this, message = getString(R.string.error_unexpected))
                null -> {
                }
            }
        })
        if (savedInstanceState == null) {
            analytics.onShowPriseAnnouncement()
        }
    }
}
