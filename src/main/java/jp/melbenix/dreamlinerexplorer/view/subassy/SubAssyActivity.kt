package jp.melbenix.dreamlinerexplorer.view.subassy

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding.SubjectCardBaseBinding
import app.di.repository.AssemblyViewModel
import dagger.android.AndroidInjection
import javax.inject.Inject
import jp.melbenix.dreamlinerexplorer.R

/**
 * Sub-assy detail, opened from the assy detail with the extras "subAssyId" and "assyId". The
 * binding names the shared views after the sub-assy id.
 */
class SubAssyActivity : AppCompatActivity() {

    @Inject
    lateinit var subAssyViewModel: AssemblyViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Both ids are set before the binding first reads subAssy and assy.
        subAssyViewModel.subAssyId = intent.getIntExtra("subAssyId", 0)
        subAssyViewModel.assyId = intent.getIntExtra("assyId", 0)
        val binding = DataBindingUtil.setContentView<SubjectCardBaseBinding>(this, R.layout.activity_sub_assy)
        binding.lifecycleOwner = this
        binding.setViewModel(subAssyViewModel)
        binding.toolbar.setNavigationOnClickListener { finishAfterTransition() }
        // The binding shows the button only when the sub-assy has a video.
        binding.youtubeButton.setOnClickListener {
            subAssyViewModel.subAssy.value?.youtubeUrl?.let {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            }
        }
    }
}
