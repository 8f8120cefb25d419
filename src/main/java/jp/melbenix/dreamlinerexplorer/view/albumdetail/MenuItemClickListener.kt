/*
 * Handles the album detail toolbar menu. Share sends the selected photo's file through a
 * FileProvider content URI in a chooser. Trash opens a confirmation dialog, whose result is
 * handled by the activity's onResult. Both items return true to mark the click as consumed; other
 * items return false.
 */
package jp.melbenix.dreamlinerexplorer.view.albumdetail

import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import app.dialog.AlertDialogFragment
import jp.melbenix.dreamlinerexplorer.R
import java.io.File

class MenuItemClickListener(private val toolbar: Toolbar, private val activity: AlbumDetailActivity) :
    Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.share -> {
                // If there is no selected photo or it has no path, nothing is shared, but the
                // click is still consumed.
                activity.viewModel.selectedPhoto.value?.path?.apply {
                    val photoUri = FileProvider.getUriForFile(
                        toolbar.context,
                        activity.getString(R.string.file_provider_authority),
                        File(this)
                    )

                    toolbar.context.startActivity(Intent().apply {
                        action = Intent.ACTION_SEND
                        // This lets the receiving app read the content URI without having storage
                        // access of its own.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        putExtra(Intent.EXTRA_STREAM, photoUri)
                        type = "image/jpeg"
                    }.run {
                        Intent.createChooser(this, null)
                    })
                }

                return true
            }
            R.id.trash -> {
                // This check stops repeated taps from stacking several confirmation dialogs.
                if (!AlertDialogFragment.isShown(activity)) {
                    AlertDialogFragment.show(
                        activity,
                        message = activity.getString(R.string.album_confirm_delete),
                        positive = R.string.common_ok,
                        negative = R.string.common_cancel
                    )
                }

                return true
            }
        }
        return false
    }
}
