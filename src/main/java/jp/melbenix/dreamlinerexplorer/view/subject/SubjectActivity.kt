/*
 * Shows the subject list: the view model's subjects feed a SubjectAdapter, and a tap on a subject
 * starts SubjectDetailActivity with the subject's id and the tapped image.
 */
package jp.melbenix.dreamlinerexplorer.view.subject

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.databinding.CoordinatorBaseBinding
import app.subject2.SubjectAdapter
import app.subject2.SubjectViewModel
import dagger.android.AndroidInjection
import javax.inject.Inject
import jp.melbenix.dreamlinerexplorer.R
import jp.melbenix.dreamlinerexplorer.view.subjectdetail.SubjectDetailActivity

/**
 * The list of subjects; a subject opens its detail with the tapped image as shared element.
 */
class SubjectActivity : AppCompatActivity() {

    @Inject
    lateinit var subjectViewModel: SubjectViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<CoordinatorBaseBinding>(this, R.layout.activity_subject)
        binding.lifecycleOwner = this
        binding.setViewModel(subjectViewModel)
        // finishAfterTransition plays the activity transition in reverse before closing, rather
        // than closing at once.
        binding.toolbar.setNavigationOnClickListener { finishAfterTransition() }

        val adapter = SubjectAdapter { subject, image ->
            SubjectDetailActivity.start(this, subject.id, image)
        }
        binding.recyclerView.adapter = adapter
        // Each list the view model emits replaces the adapter's list through submitList; with this
        // activity as owner, updates stop once it is destroyed.
        subjectViewModel.subjects.observe(this, Observer { adapter.submitList(it) })
    }
}
