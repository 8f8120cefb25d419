/*
 * Shows the equipment collection bound to the injected view model and routes taps to a detail
 * screen with shared-element transitions. When the view model reports that every item is complete,
 * the static layered image is hidden and a looping animation plays instead. When a check-in with a
 * received souvenir arrives, a review dialog may be shown once, gated by a stored flag and a
 * remote setting. The footer button opens the completion screen.
 */
package jp.melbenix.dreamlinerexplorer.view.collection

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import d.a.a.config.RemoteSettings
import app.databinding.CollectionBinding
import app.pref.AppSettings
import app.collection.CollectionViewModel
import app.collection.LottieAnimatorListener
import app.collection.ReviewDialogFragment
import dagger.android.AndroidInjection
import javax.inject.Inject
import jp.melbenix.dreamlinerexplorer.R
import jp.melbenix.dreamlinerexplorer.model.db.CheckInEntity
import jp.melbenix.dreamlinerexplorer.view.collectiondetail.CollectionDetailActivity
import jp.melbenix.dreamlinerexplorer.view.complete.CompleteActivity

class CollectionActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModel: CollectionViewModel

    @Inject
    lateinit var remoteConfig: RemoteSettings

    @Inject
    lateinit var appPref: AppSettings

    lateinit var binding: CollectionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_collection)
        binding.setLifecycleOwner(this)
        binding.viewModel = viewModel
        (binding.footer as Toolbar).setNavigationOnClickListener { finishAfterTransition() }
        binding.button.setOnClickListener { startActivity(Intent(this, CompleteActivity::class.java)) }

        // Transition names are built from the equipment id, so the root and image of each row get
        // distinct names, e.g. id 3 formats both resource strings with 3.
        binding.collectionList.onClickEquipment = { equipment, root, image ->
            val id = equipment.id
            startActivity(
                Intent(this@CollectionActivity, CollectionDetailActivity::class.java)
                    .putExtras(bundleOf("equipment_id" to id)),
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this@CollectionActivity,
                    androidx.core.util.Pair<View, String>(root, getString(R.string.transition_root_id, id)),
                    androidx.core.util.Pair<View, String>(image, getString(R.string.transition_image_id, id))
                ).toBundle()
            )
        }

        // Only a true value starts the animation; false or null leaves the layered image shown.
        viewModel.allEquipmentComplete.observe(this, object : Observer<Boolean?> {

            override fun onChanged(o: Boolean?) {
                if (o == true) {
                    binding.animation.also {
                        // Keeps the animation view from saving and restoring its own state, so
                        // playback is driven only by this observer.
                        it.isSaveEnabled = false
                        binding.layeredImage.visibility = View.GONE

                        // A repeat count of Int.MAX_VALUE keeps the animation looping for
                        // practical purposes.
                        it.repeatCount = Int.MAX_VALUE
                        it.addAnimatorListener(LottieAnimatorListener(it))
                        it.playAnimation()
                    }
                }
            }
        })

        viewModel.checkIn.observe(this, object : Observer<CheckInEntity?> {

            override fun onChanged(o: CheckInEntity?) {
                // Only check-ins whose souvenir has been received can trigger the review prompt.
                if (o?.isReceivedSouvenir != true) {
                    return
                }
                // Skips when a review was already requested or the remote setting turns prompting
                // off.
                if (appPref.isReviewRequested || !remoteConfig.shouldRequestReview) {
                    return
                }
                ReviewDialogFragment.show(this@CollectionActivity)
                // Saved after showing so later emissions hit the early return above and the dialog
                // appears at most once.
                appPref.isReviewRequested = true
            }
        })
    }
}
