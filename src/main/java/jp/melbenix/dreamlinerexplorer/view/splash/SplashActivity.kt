package jp.melbenix.dreamlinerexplorer.view.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.analytics.AnalyticsTracker
import app.dialog.AlertDialogFragment
import app.factory.LaunchViewModel
import app.util.message
import d.a.a.config.RemoteSettings
import dagger.android.AndroidInjection
import javax.inject.Inject
import jp.melbenix.dreamlinerexplorer.R
import jp.melbenix.dreamlinerexplorer.view.checkin.CheckInActivity
import jp.melbenix.dreamlinerexplorer.view.home.HomeActivity
import jp.melbenix.dreamlinerexplorer.view.tutorial.TutorialActivity

/**
 * Launcher. Syncs the contents, then opens the tutorial, the check-in or home and closes itself.
 * A failed sync shows the error dialog, whose answer retries it.
 */
class SplashActivity : AppCompatActivity(), AlertDialogFragment.Callback {

    @Inject
    lateinit var splashViewModel: LaunchViewModel

    @Inject
    lateinit var remoteConfig: RemoteSettings

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        remoteConfig.fetch()

        splashViewModel.startDestination.observe(this, Observer { destination ->
            when (destination) {
                LaunchViewModel.Destination.TUTORIAL -> TutorialActivity.start(this, true)
                LaunchViewModel.Destination.CHECK_IN -> {
                    // Home stays beneath the check-in, so the visitor lands there after it.
                    HomeActivity.start(this)
                    CheckInActivity.start(this, AnalyticsTracker.Phase.LAUNCH)
                }
                LaunchViewModel.Destination.HOME -> HomeActivity.start(this)
                null -> return@Observer
            }
            finish()
        })
        splashViewModel.errorMessage.observe(this, Observer { error ->
            if (!AlertDialogFragment.isShown(this)) {
                AlertDialogFragment.show(this, message = error.message(this) ?: getString(R.string.error_unexpected))
            }
        })
        splashViewModel.loadContentsVersion()
    }

    /**
     * Any answer to the error dialog syncs again.
     */
    override fun onResult(result: Int, tag: String?) {
        splashViewModel.loadContentsVersion()
    }

    companion object {

        /**
         * Restarts the app at the launcher, as from the Application on a locale change.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(
                Intent(context, SplashActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }
}
