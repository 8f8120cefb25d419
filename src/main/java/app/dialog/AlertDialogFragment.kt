/*
 * Shows a simple alert dialog from an activity and reports which button was pressed. show packs
 * the title, message, button labels and cancelability into the fragment's arguments, and
 * onCreateDialog reads them back to build the dialog, so a dialog rebuilt after recreation looks
 * the same. Each button click goes through dispatchResult to a Callback.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import jp.melbenix.dreamlinerexplorer.R

class AlertDialogFragment : DialogFragment() {

    /**
     * Implemented by the target fragment or the host activity. result is AlertDialog's
     * BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL, and tag is the tag the dialog was shown
     * with.
     */
    interface Callback {
        fun onResult(result: Int, tag: String?)
    }

    companion object {

        /**
         * The target fragment takes priority over the activity. If neither implements Callback,
         * the click is dropped without notice.
         */
        fun dispatchResult(fragment: AlertDialogFragment, result: Int) {
            (fragment.targetFragment as? Callback ?: fragment.activity as? Callback)?.run {
                onResult(result, fragment.tag)
            }
        }

        /**
         * True only when the fragment under that tag is this dialog type, not merely any fragment.
         */
        fun isShown(activity: AppCompatActivity, tag: String? = null): Boolean {
            return activity.supportFragmentManager.findFragmentByTag(tag) is AlertDialogFragment
        }

        /**
         * negative and neutral are string resource ids, and 0 means no button. positive defaults
         * to the shared OK label.
         */
        fun show(
            activity: AppCompatActivity,
            tag: String? = null,
            title: String? = null,
            message: String,
            cancelable: Boolean = false,
            positive: Int = R.string.common_ok,
            negative: Int = 0,
            neutral: Int = 0) {
            val fragment = AlertDialogFragment().apply {
                // The values are kept in arguments rather than fields so they are available again
                // when the framework recreates the fragment.
                arguments = bundleOf(
                    "title" to title,
                    "message" to message,
                    "positive" to positive,
                    "negative" to negative,
                    "neutral" to neutral
                )
                // With the default false, back press and outside touch do not dismiss the dialog,
                // so the user has to pick a button.
                isCancelable = cancelable
            }
            fragment.show(activity.supportFragmentManager, tag)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val title = arguments?.getString("title")
        val message = arguments?.getString("message")
        // Because arguments is nullable, getInt yields Int?, which is null only when no arguments
        // were set.
        val positive = arguments?.getInt("positive")
        val negative = arguments?.getInt("negative")
        val neutral = arguments?.getInt("neutral")
        // Without an attached context, this falls back to DialogFragment's plain dialog.
        return context?.run {
            AlertDialog.Builder(this, R.style.Dialog_Alert).also {
                if (title != null) {
                    it.setTitle(title)
                }
                if (message != null) {
                    it.setMessage(message)
                }
                if (positive != null) {
                    val listener = DialogInterface.OnClickListener { dialog, which ->
                        dispatchResult(this@AlertDialogFragment, AlertDialog.BUTTON_POSITIVE)
                    }
                    it.setPositiveButton(positive, listener)
                }
                // 0 is the "omitted" marker from show. For example, negative = 0 and neutral = 0
                // give a dialog with only the positive button.
                if (negative != null && negative != 0) {
                    val listener = DialogInterface.OnClickListener { dialog, which ->
                        dispatchResult(this@AlertDialogFragment, AlertDialog.BUTTON_NEGATIVE)
                    }
                    it.setNegativeButton(negative, listener)
                }
                if (neutral != null && neutral != 0) {
                    val listener = DialogInterface.OnClickListener { dialog, which ->
                        dispatchResult(this@AlertDialogFragment, AlertDialog.BUTTON_NEUTRAL)
                    }
                    it.setNeutralButton(neutral, listener)
                }
            }.create()
        } ?: super.onCreateDialog(savedInstanceState)
    }
}
