/*
 * Runs one of five menu actions, picked by the action code fixed at construction: closing the
 * menu, opening the tutorial, showing the FAQ page in a Custom Tab, opening the open-source
 * license list, or asking the user to confirm a reset. MenuActivity gives each control its own
 * handler with a code from 0 to 4, so the mapping from code to button lives there.
 */
package jp.melbenix.dreamlinerexplorer.view.menu

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity

import app.dialog.AlertDialogFragment

import jp.melbenix.dreamlinerexplorer.R
import jp.melbenix.dreamlinerexplorer.view.tutorial.TutorialActivity

class MenuClickHandler(
    private val action: Int,
    private val activity: MenuActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> activity.finishAfterTransition()
            1 -> TutorialActivity.start(activity, false)
            2 -> {
                // FAQを表示する
                try {
                    val uri = activity.resources.getString(R.string.url_faq)

                    // The toolbar is tinted with the app's dark primary color so the tab looks
                    // like part of the app.
                    CustomTabsIntent.Builder()
                        .setToolbarColor(ContextCompat.getColor(activity, R.color.theme_dark_primary))
                        .build()
                        .launchUrl(activity, Uri.parse(uri))
                } catch (e: ActivityNotFoundException) {
                    // When no app can open the URL, the error is logged and a short toast with the
                    // generic error message appears in place of the page.
                    Log.e("launchCustomTabs", e.localizedMessage, e.cause)
                    Toast.makeText(activity, activity.resources.getString(R.string.error_unexpected), Toast.LENGTH_SHORT).show()
                }
            }
            3 -> {
                // The title is set on the license activity class before the intent starts, so the
                // license screen shows it.
                OssLicensesMenuActivity.setActivityTitle(activity.getString(R.string.menu_license))
                val intent = Intent(activity, OssLicensesMenuActivity::class.java)
                activity.startActivity(intent)
            }
            // The tag "confirm" is the value MenuActivity.onResult checks, so renaming it on one
            // side breaks the reset; cancelling or dismissing the dialog does nothing.
            4 ->
                // リセットの確認ダイアログを表示する
                AlertDialogFragment.show(activity, "confirm",
                    message =  activity.resources.getString(R.string.menu_reset_confirm),
                    cancelable = true,
                    negative = R.string.common_cancel)
            else -> throw NullPointerException()
        }
    }
}
