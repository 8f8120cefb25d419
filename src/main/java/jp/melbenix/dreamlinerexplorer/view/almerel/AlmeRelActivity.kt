/*
 * Detail screen for one assy, whose id, optional coordinate and first-get flag come from the
 * launch intent built by start. onCreate injects dependencies, binds the layout, wires toolbar and
 * list click handlers, and then shows either the camera coach mark or the first-time detection
 * banner. It also merges the view model's equipment and SVG URL LiveData into one pair, and on a
 * first get shows a completion dialog once the equipment is complete. Photos go from a granted
 * camera permission to launchCamera, to startActivityForResult with code 1, to onActivityResult,
 * which saves the photo with assyId and coordinate. A camera permission denied with no rationale
 * left opens an alert, whose result opens the app's system settings page.
 */
package jp.melbenix.dreamlinerexplorer.view.almerel

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.analytics.AnalyticsTracker
import app.databinding.AlmeRelBaseBinding
import app.photo.PhotoCapture
import app.almerel.CameraMenuListener
import app.almerel.EquipmentViewModel
import app.almerel.FinishClickListener
import app.almerel.ReadyCallback
import app.almerel.CameraPermissionKt.cameraPermissions
import app.checkin.vm.CompletedEquipmentDialogFragment
import app.dialog.AlertDialogFragment
import dagger.android.AndroidInjection
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import jp.melbenix.dreamlinerexplorer.R
import jp.melbenix.dreamlinerexplorer.model.db.Coordinate
import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity
import jp.melbenix.dreamlinerexplorer.view.albumdetail.AlbumDetailActivity
import jp.melbenix.dreamlinerexplorer.view.subassy.SubAssyActivity
import jp.melbenix.dreamlinerexplorer.view.subjectdetail.SubjectDetailActivity
import permissions.dispatcher.PermissionUtils

class AlmeRelActivity : AppCompatActivity(), AlertDialogFragment.Callback {
    companion object {
        fun start(context: Context, assyId: Int, coordinate: Coordinate? = null, isFirstGet: Boolean = false) {
            // A null coordinate stores null extras, which getDoubleExtra later reads back as the
            // 0.0 default, so the screen sees no coordinate.
            context.startActivity(
                Intent(context, AlmeRelActivity::class.java).putExtras(
                    bundleOf(
                        "assy_id" to assyId,
                        "coordinate_x" to coordinate?.x,
                        "coordinate_y" to coordinate?.y,
                        "is_first_get" to isFirstGet
                    )
                )
            )
        }
    }

    lateinit var viewModel: EquipmentViewModel
    lateinit var camera: PhotoCapture
    lateinit var analytics: AnalyticsTracker
    /**
     * Read lazily because the intent is only available once the activity exists; 0 is used when
     * the extra is absent.
     */
    val assyId by lazy { intent.getIntExtra("assy_id", 0) }
    private val coordinate by lazy {
        val coordinateX = intent.getDoubleExtra("coordinate_x", .0)
        val coordinateY = intent.getDoubleExtra("coordinate_y", .0)
        // Both axes at 0.0 mean no coordinate: (35.5, 0.0) yields the pair 35.5 to 0.0, while
        // (0.0, 0.0), including the defaults for missing or null extras, yields null.
        when {
            coordinateX == .0 && coordinateY == .0 -> {
                null
            }
            else -> {
                coordinateX to coordinateY
            }
        }
    }
    private val isFirstGet by lazy { intent.getBooleanExtra("is_first_get", false) }
    lateinit var binding: AlmeRelBaseBinding

    fun showDetectedNotification() {
        // Observes for the activity's lifetime. The first value is a name shown without its
        // newlines; the second is a count, where 0 shows no detail line and e.g. 3 fills the
        // unlocked-children string with 3.
        viewModel.equipmentSummaryLiveData.observe(this, Observer {
            if (it != null) {
                val details = when (it.second) {
                    0 -> {
                        null
                    }
                    else -> {
                        getString(R.string.assy_children_unlocked, it.second)
                    }
                }
                binding.headsUpView.show(
                    getString(R.string.assy_detected_first_time, it.first.replace("\n", "")),
                    details
                )
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only code 1, the one launchCamera uses, together with RESULT_OK saves a photo; cancelled
        // captures and other codes fall through to empty branches.
        when (requestCode) {
            1 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        camera.savePhoto(assyId, coordinate)
                        analytics.onTakePhotoCompleted(assyId)
                    }
                    else -> {
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModel is lateinit and is first read on the next line, so injection has to run before
        // it.
        AndroidInjection.inject(this)
        viewModel.assyId = assyId
        binding = DataBindingUtil.setContentView<AlmeRelBaseBinding>(this, R.layout.activity_assy_detail)
        binding.apply {
            this.viewModel = this@AlmeRelActivity.viewModel
            lifecycleOwner = this@AlmeRelActivity
            val finishListener = FinishClickListener(this@AlmeRelActivity)
            val cameraMenuListener =
                CameraMenuListener(
                    this@AlmeRelActivity
                )
            // toolbar is nullable in the binding, so this layout variant may lack it; toolbarStart
            // and toolbarEnd are wired only when visible, and every wired toolbar shares the same
            // finish and camera listeners.
            toolbar?.apply {
                setNavigationOnClickListener(finishListener)
                inflateMenu(R.menu.menu_assy_detail)
                setOnMenuItemClickListener(cameraMenuListener)
            }
            if (toolbarStart.visibility == View.VISIBLE) {
                toolbarStart.setNavigationOnClickListener(finishListener)
            }
            if (toolbarEnd.visibility == View.VISIBLE) {
                toolbarEnd.inflateMenu(R.menu.menu_assy_detail)
                toolbarEnd.setOnMenuItemClickListener(cameraMenuListener)
            }
            // Opens the sub-assy screen with a shared-element transition; the root and image
            // transition names are built from subAssyId, so each row gets distinct names.
            subAssyList.itemClick = { subAssy, root, image ->
                val subAssyId = subAssy.id
                startActivity(
                    Intent(this@AlmeRelActivity, SubAssyActivity::class.java)
                        .putExtras(bundleOf("subAssyId" to subAssyId, "assyId" to assyId)),
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                        this@AlmeRelActivity,
                        androidx.core.util.Pair<View, String>(root, getString(R.string.transition_root_id, subAssyId)),
                        androidx.core.util.Pair<View, String>(image, getString(R.string.transition_image_id, subAssyId))
                    ).toBundle()
                )
            }
            // One AddPhotoAction class serves both photo buttons, told apart by kind 0 for the
            // camera and 1 for the album.
            photoList.itemClickCamera = AddPhotoAction(0, this@AlmeRelActivity)
            photoList.itemClickAlbum = AddPhotoAction(1, this@AlmeRelActivity)
            photoList.itemClickPhoto = { photo ->
                AlbumDetailActivity.start(this@AlmeRelActivity, assyId, photo.id)
            }
            subjectList.itemClick = { subject, image ->
                SubjectDetailActivity.start(this@AlmeRelActivity, subject.id, image)
            }

            this@AlmeRelActivity.viewModel.updateSeenTime()
            // The coach mark is shown first; the first-time notification only once it has been seen
            if (!this@AlmeRelActivity.viewModel.appPref.isCoachCameraCompleted) {
                // The target is not cancelable, so it is dismissed only through the target itself,
                // and ReadyCallback receives the result; the banner is not shown from this branch.
                TapTargetView.showFor(
                    this@AlmeRelActivity,
                    TapTarget.forView(findViewById<View>(R.id.camera), getString(R.string.coach_mark_take_photo), null)
                        .outerCircleColor(R.color.subcolor)
                        .targetCircleColor(R.color.link)
                        .textTypeface(Typeface.DEFAULT_BOLD)
                        .transparentTarget(true)
                        .cancelable(false),
                    ReadyCallback(this@AlmeRelActivity)
                )
            } else if (isFirstGet) {
                showDetectedNotification()
            }

            val equipmentLiveData = this@AlmeRelActivity.viewModel.equipmentLiveData
            val svgUrlLiveData = this@AlmeRelActivity.viewModel.svgUrlsLiveData
            // Either observer publishes only once both sources hold non-null values. For example,
            // if equipment arrives first, nothing is emitted until the URLs arrive, and after that
            // every change to either source emits the pair again.
            MediatorLiveData<Pair<EquipmentEntity?, List<String>>>().let { liveData ->
                liveData.addSource(equipmentLiveData, CombineFirstObserver(equipmentLiveData, svgUrlLiveData, liveData))
                liveData.addSource(svgUrlLiveData, CombineSecondObserver(equipmentLiveData, svgUrlLiveData, liveData))
                liveData.observe(this@AlmeRelActivity, Observer {
                    // The completion dialog is only for a first get. The isShown check stops
                    // repeated emissions from stacking dialogs, and the completion is logged each
                    // time a dialog is actually shown.
                    if (isFirstGet) {
                        if (it != null) {
                            val (equipment, images) = it
                            if (equipment != null && equipment.isComplete) {
                                if (!CompletedEquipmentDialogFragment.isShown(this@AlmeRelActivity)) {
                                    CompletedEquipmentDialogFragment.showWithoutSkip(
                                        this@AlmeRelActivity,
                                        equipment.name,
                                        images
                                    )
                                    analytics.onEquipmentCompleted(equipment.id)
                                }
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * For request code 1, granting every result launches the camera. A denial is followed by an
     * alert only when the system will no longer show a rationale, and only if no alert is already
     * showing; a denial that can still be asked again does nothing.
     */
    @SuppressLint("NeedOnRequestPermissionsResult")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    launchCamera()
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *cameraPermissions)) {
                    if (!AlertDialogFragment.isShown(this)) {
                        AlertDialogFragment.show(
                            this,
                            message = getString(R.string.permission_android_camera)
                        )
                    }
                }
            }
        }
    }

    /**
     * Whatever button or tag the alert reports, this opens the app's system settings page, where
     * the camera permission can still be granted.
     */
    override fun onResult(which: Int, tag: String?) {
        Uri.fromParts("package", packageName, null).let { uri ->
            Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(uri)
        }.also { intent ->
            startActivity(intent)
        }
    }

    /**
     * createCaptureIntent may return null, and then nothing starts; request code 1 routes the
     * result to the save branch of onActivityResult.
     */
    fun launchCamera() {
        camera.createCaptureIntent(getString(R.string.file_provider_authority))?.also { intent ->
            startActivityForResult(intent, 1)
        }
    }
}
