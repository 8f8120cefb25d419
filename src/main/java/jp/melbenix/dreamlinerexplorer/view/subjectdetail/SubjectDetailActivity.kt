/*
 * Shows one subject with its topic list and opens a topic's detail screen when a card is clicked.
 * start() puts the subject id into the intent and launches with a shared image transition.
 * onCreate reads that id, gives it to the injected view model and binds the layout. It then wires
 * two SubjectObserver instances: kind 0 tints the system bars from darkColor, and kind 1 passes
 * the mapped subject to the topic list.
 */
package jp.melbenix.dreamlinerexplorer.view.subjectdetail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.map
import app.databinding.SubjectDetailBinding
import app.subject.SubjectTopicsMapper
import app.subject.SubjectViewModel
import dagger.android.AndroidInjection
import jp.melbenix.dreamlinerexplorer.R
import jp.melbenix.dreamlinerexplorer.view.topicdetail.TopicDetailActivity

class SubjectDetailActivity : AppCompatActivity() {
    /**
     * Lazy, so the intent is read only on first use in onCreate; a missing extra yields 0.
     */
    private val subjectId: Int by lazy { intent.getIntExtra("subjectId", 0) }
    lateinit var viewModel: SubjectViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModel is set before anything below touches
        // it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val binding: SubjectDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_subject_detail)
        // Set before the binding receives the view model, so bound expressions see the chosen
        // subject from the first pass.
        viewModel.selectedSubjectId = subjectId
        binding.viewModel = viewModel
        // With a lifecycle owner, LiveData used in the layout updates only while this activity is
        // active.
        binding.lifecycleOwner = this
        binding.toolbar.setNavigationOnClickListener { finishAfterTransition() }
        binding.topicList.clickListener = { entity, view, image ->
            TopicDetailActivity.start(this, entity.id, view, image)
        }

        viewModel.darkColor.observe(this, SubjectObserver(0, this))
        // The mapped value goes to kind 1, which treats it as a List of TopicEntity and skips
        // nulls.
        viewModel.subject.map(SubjectTopicsMapper<Any, Any>()::apply)
            .observe(this, SubjectObserver(1, binding))
    }

    companion object {
        fun start(activity: AppCompatActivity, subjectId: Int, image: ImageView) {
            val intent = Intent(activity, SubjectDetailActivity::class.java)
                .putExtras(bundleOf("subjectId" to subjectId))
            // The shared element name is formatted with the subject id, so the started screen's
            // image must carry the same formatted name to animate.
            activity.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                Pair<View, String>(image, activity.getString(R.string.transition_image_id, subjectId))
            ).toBundle())
        }
    }
}
