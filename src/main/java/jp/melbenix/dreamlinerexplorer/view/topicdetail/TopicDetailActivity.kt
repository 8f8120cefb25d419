/*
 * Shows one topic, opened from a subject's card with the card and its image as shared elements.
 * start() stores the topic id and names both shared views with it. onCreate passes the id to the
 * injected view model and binds the layout. The toolbar navigation and the header both close the
 * screen. The topic is observed through TopicObserver and marked read.
 */
package jp.melbenix.dreamlinerexplorer.view.topicdetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import app.databinding.TopicHeaderBindingBase
import app.di.tutorial.TopicViewModel
import dagger.android.AndroidInjection
import jp.melbenix.dreamlinerexplorer.R

class TopicDetailActivity : AppCompatActivity() {

    companion object {
        fun start(activity: Activity, topicId: Int, root: View, image: View) {
            val intent = Intent(activity, TopicDetailActivity::class.java)
                .putExtras(bundleOf("topicId" to topicId))
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                Pair(root, activity.getString(R.string.transition_root_id, topicId)),
                Pair(image, activity.getString(R.string.transition_image_id, topicId))
            ).toBundle()
            // start the new activity
            activity.startActivity(intent, options)
        }
    }

    /**
     * Lazy read of the launching intent; a missing extra yields 0.
     */
    private val topicId: Int by lazy { intent.getIntExtra("topicId", 0) }
    lateinit var viewModel: TopicViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Set right after injection and before binding, so bound expressions and the read mark
        // below use this topic.
        viewModel.topicId = topicId
        val binding: TopicHeaderBindingBase = DataBindingUtil.setContentView(this, R.layout.activity_topic_detail)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        (binding.toolbarView as Toolbar).setNavigationOnClickListener(NavigationClickListener(0, this))
        // headerLayout is nullable in the binding, so the header listener is attached only when
        // the layout has that view.
        binding.headerLayout?.setOnClickListener(NavigationClickListener(1, this))
        viewModel.topic.observe(this, TopicObserver(this, binding))
        // Runs on every creation, including recreation after a configuration change, and uses the
        // id set on the view model above.
        viewModel.subjectRepository.subjectDatabase.markTopicRead(viewModel.topicId).subscribe()
    }
}
