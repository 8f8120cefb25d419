/*
 * Screen for one assy's photo album. It shows the view model's photos in a grid and opens the
 * detail screen when a photo is tapped. The toolbar camera item checks camera permissions first.
 * If they are granted it launches a capture intent; if not, it requests them (request code 0). The
 * capture result comes back with request code 1, and then the photo is saved for the view model's
 * assy id. If a permission is denied with no rationale to show, a dialog offers the app's settings
 * page.
 */
package jp.melbenix.dreamlinerexplorer.view.album

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import app.analytics.AnalyticsTracker
import app.databinding.AlbumBinding
import app.photo.PhotoCapture
import app.album.AssyPhotoViewModel
import app.album.Permissions
import app.dialog.AlertDialogFragment
import dagger.android.AndroidInjection
import javax.inject.Inject
import jp.melbenix.dreamlinerexplorer.R
import jp.melbenix.dreamlinerexplorer.view.albumdetail.AlbumDetailActivity
import permissions.dispatcher.PermissionUtils

class AlbumActivity : AppCompatActivity(), AlertDialogFragment.Callback {

    @Inject
    lateinit var viewModel: AssyPhotoViewModel

    @Inject
    lateinit var camera: PhotoCapture

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Falls back to 0 when the intent has no "assy_id" extra.
     */
    val assyId: Int by lazy {
        intent.getIntExtra("assy_id", 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 matches `launchCamera`; a cancelled capture saves nothing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            camera.savePhoto(viewModel.assyId, null)
            analytics.onTakePhotoCompleted(assyId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        viewModel.assyId = assyId

        val binding: AlbumBinding = DataBindingUtil.setContentView(this, R.layout.activity_album)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        binding.toolbar.inflateMenu(R.menu.menu_album)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.toolbar.setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                R.id.camera -> {
                    if (PermissionUtils.hasSelfPermissions(this, *Permissions.PERMISSIONS)) {
                        launchCamera()
                    } else {
                        ActivityCompat.requestPermissions(this, Permissions.PERMISSIONS, 0)
                    }
                    // Logged on every tap, whether the camera opened or a permission request was
                    // shown.
                    analytics.onTakePhotoNavButtonClick(assyId)
                    true
                }
                else -> false
            }
        }
        binding.photoList.photoClickAction = { photo ->
            AlbumDetailActivity.start(this, viewModel.assyId, photo.id)
        }
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            0 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    launchCamera()
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *Permissions.PERMISSIONS)) {
                    // Guards against stacking a second dialog when results arrive more than once.
                    if (AlertDialogFragment.isShown(this)) {
                        // already shown
                    } else {
                        AlertDialogFragment.show(this,
                                message = getString(R.string.permission_android_camera))
                    }
                }
            }
        }
    }

    /**
     * Any button of the dialog opens this app's details in system settings; `which` and `tag` are
     * ignored.
     */
    override fun onResult(which: Int, tag: String?) {
        val intent = Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", packageName, null))
        startActivity(intent)
    }

    fun launchCamera() {
        // A null intent means the camera launch is skipped silently.
        camera.createCaptureIntent(getString(R.string.file_provider_authority))?.let {
            startActivityForResult(it, 1)
        }
    }
}
