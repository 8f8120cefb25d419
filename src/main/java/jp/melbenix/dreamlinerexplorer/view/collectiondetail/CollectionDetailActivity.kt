/*
 * Shows one equipment's detail screen, holding back the shared-element enter transition until its
 * data arrives. The id comes from the intent and goes to the injected view model, which the layout
 * binds to. Once assyEntries emits, the shared views get transition names built from the equipment
 * id and the transition is released; until then the enter transition stays postponed.
 */
package jp.melbenix.dreamlinerexplorer.view.collectiondetail

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.appcompat.app.AppCompatActivity
import app.databinding.CollectionDetailBindingBase
import app.equipment.vm.EquipmentViewModel
import dagger.android.AndroidInjection
import jp.melbenix.dreamlinerexplorer.R
import jp.melbenix.dreamlinerexplorer.view.almerel.AlmeRelActivity

class CollectionDetailActivity : AppCompatActivity() {

    /**
     * Read lazily on first use; a missing extra yields 0.
     */
    private val equipmentId by lazy { intent.getIntExtra("equipment_id", 0) }

    lateinit var viewModel: EquipmentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        postponeEnterTransition()

        // This fills viewModel, so it must run before viewModel is touched below; reading the
        // lateinit field earlier throws.
        AndroidInjection.inject(this)
        viewModel.equipmentId = equipmentId

        val binding = DataBindingUtil.setContentView<CollectionDetailBindingBase>(this, R.layout.activity_collection_detail).also {
            it.lifecycleOwner = this
            it.viewModel = viewModel
            it.toolbar.setNavigationOnClickListener {
                finishAfterTransition()
            }
            it.recyclerView.onClickAssy = { assy ->
                AlmeRelActivity.start(this, assy.id, null, false)
            }
        }
        viewModel.assyEntries.observe(this, Observer { data ->
            if (data != null) {
                binding.emptyStateBinding.also {
                    it.layeredImage.transitionName = getString(R.string.transition_root_id, data.equipment.id)
                    it.imageView.transitionName = getString(R.string.transition_image_id, data.equipment.id)
                    startPostponedEnterTransition()
                }
            }
        })
    }
}
