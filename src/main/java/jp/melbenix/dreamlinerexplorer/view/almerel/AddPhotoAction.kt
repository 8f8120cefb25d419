/*
 * Zero-argument click handler whose constructor kind picks the action on the host activity: 0
 * starts a photo capture, 1 opens the album screen for the host's assyId.
 */
package jp.melbenix.dreamlinerexplorer.view.almerel

import android.content.Intent
import androidx.core.os.bundleOf
import app.almerel.CameraPermissionKt
import jp.melbenix.dreamlinerexplorer.view.album.AlbumActivity

class AddPhotoAction(private val kind: Int, private val host: AlmeRelActivity) :
    Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                CameraPermissionKt.launchCamera(host)
                // The click is logged after the launch request and is tagged with the host's
                // assyId.
                host.analytics.onTakePhotoButtonClick(host.assyId)
            }
            1 -> {
                // The id goes under "assy_id", the same key AlmeRelActivity reads its own id from.
                host.startActivity(
                    Intent(host, AlbumActivity::class.java)
                        .putExtras(bundleOf("assy_id" to host.assyId))
                )
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
