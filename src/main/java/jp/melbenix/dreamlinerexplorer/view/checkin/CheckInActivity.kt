/*
 * Shows a check-in screen for the phase passed in the launching intent and reacts to the check-in
 * result published by the injected view model. On a response it closes itself, opens the
 * completion screen with the stamp URL and logs completion. On an error that yields a message, it
 * shows an OK dialog whose result also closes the screen. The toolbar navigation and skip button
 * just close it. Injection must happen before any injected field is used in onCreate.
 */
package jp.melbenix.dreamlinerexplorer.view.checkin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsTracker.Phase
import app.databinding.ToolbarBaseBinding2
import app.iot.ShadowCheckInService
import app.ui.factory.QrCodeViewModel
import app.dialog.AlertDialogFragment
import dagger.android.AndroidInjection
import javax.inject.Inject
import jp.melbenix.dreamlinerexplorer.R
import jp.melbenix.dreamlinerexplorer.view.checkincomplete.CheckInCompleteActivity
import app.util.message

class CheckInActivity : AppCompatActivity(), AlertDialogFragment.Callback {

    /**
     * If the activity is launched without the extra, the cast of null fails on first access, which
     * is the analytics call in onCreate; start() always supplies it.
     */
    private val checkInType: Phase by lazy { intent.getSerializableExtra("check_in_type") as Phase }

    @Inject
    lateinit var viewModel: QrCodeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so viewModel and analytics are set before the lines below use
        // them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        analytics.onCheckInShown(checkInType)
        val binding = DataBindingUtil.setContentView<ToolbarBaseBinding2>(this, R.layout.activity_check_in)
        binding.viewModel = viewModel
        // Lets LiveData expressions in the layout update with this activity's lifecycle.
        binding.setLifecycleOwner(this)
        binding.toolbar.setNavigationOnClickListener(FinishClickListener(this))
        binding.viewCheckIn.skipButton.setOnClickListener(FinishClickListener(this))
        // A single emission can carry both a response and an error, in which case both branches
        // below run.
        viewModel.checkIn.observe(this, Observer { res ->
            res?.response?.also { checkIn ->
                val checkInStamp = checkIn.checkInStampURLString
                this@CheckInActivity.let { host ->
                    host.finish()
                    // finish() only schedules closing, so the completion screen still starts from
                    // this context.
                    CheckInCompleteActivity.start(host, checkInStamp)
                    host.analytics.onCheckInCompleted(checkInType)
                }
            }
            res?.error?.let {
                // When no message can be built for the error, no dialog appears and the screen
                // stays open.
                val err = it.message(this@CheckInActivity)
                    ?: return@let
                AlertDialogFragment.show(this@CheckInActivity, message = err, positive = R.string.common_ok)
            }
        })
    }

    /**
     * Any dialog button or tag ends the screen.
     */
    override fun onResult(which: Int, tag: String?) {
        finish()
    }

    /**
     * Shared by the toolbar navigation and the skip button so both simply close the activity.
     */
    class FinishClickListener(private val activity: CheckInActivity) : View.OnClickListener {

        override fun onClick(v: View) {
            activity.finish()
        }
    }

    @Inject
    lateinit var preferences: ShadowCheckInService

    @Inject
    lateinit var analytics: AnalyticsTracker

    companion object {

        /**
         * Stores the phase under the same key that checkInType reads back.
         */
        fun start(context: Context, checkInType: Phase) {
            context.startActivity(
                Intent(context, CheckInActivity::class.java).putExtras(bundleOf("check_in_type" to checkInType))
            )
        }
    }
}
