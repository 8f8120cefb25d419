/*
 * Reacts to LiveData values on the tutorial screen and picks its behavior by the index it was
 * built with. Index 0 treats each value as a check-in result. Any other index treats the value as
 * an error whose message is shown in a dialog.
 */
package jp.melbenix.dreamlinerexplorer.view.tutorial

import androidx.lifecycle.Observer
import jp.melbenix.dreamlinerexplorer.R
import jp.melbenix.dreamlinerexplorer.model.iot.CheckIn
import jp.melbenix.dreamlinerexplorer.view.checkincomplete.CheckInCompleteActivity
import app.analytics.AnalyticsTracker
import app.dialog.AlertDialogFragment
import app.util.message

internal class ResultObserver<T>(
    private val index: Int,
    private val activity: TutorialActivity
) : Observer<T> {

    override fun onChanged(t: T) {
        when (index) {
            INDEX_CHECK_IN -> {
                val checkIn: CheckIn? = t as? CheckIn
                // A CheckIn marks the tutorial done, opens the completion screen with the stamp
                // URL and logs the tutorial-phase event; values of any other type are ignored.
                checkIn?.let {
                    activity.completeTutorial()
                    CheckInCompleteActivity.start(
                        activity,
                        checkIn.checkInStampURLString
                    )
                    activity.analytics.onCheckInCompleted(AnalyticsTracker.Phase.TUTORIAL)
                }
            }
            else -> {
                // Non-Throwable values, or errors with no message, show no dialog.
                val message: String? = (t as? Throwable)?.message(activity)
                message?.let {
                    AlertDialogFragment.show(
                        activity,
                        message = message,
                        neutral = R.string.common_ok
                    )
                }
            }
        }
    }

    companion object {
        private const val INDEX_CHECK_IN = 0
    }
}
