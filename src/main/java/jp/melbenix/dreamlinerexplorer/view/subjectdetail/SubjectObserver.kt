/*
 * Routes LiveData values to one of two UI targets chosen by kind. Kind 0 expects the activity as
 * target and an Int color; kind 1 expects the layout binding and a topic list.
 */
package jp.melbenix.dreamlinerexplorer.view.subjectdetail

import android.view.Window
import androidx.lifecycle.Observer
import app.databinding.SubjectDetailBinding
import jp.melbenix.dreamlinerexplorer.model.db.TopicEntity

class SubjectObserver<T>(private val kind: Int, private val target: Any) : Observer<T> {

    override fun onChanged(o: T) {
        // Both branches skip null values, and any kind other than 0 or 1 throws
        // NullPointerException.
        when (kind) {
            0 -> (o as Int?)?.let { color ->
                window.run {
                    statusBarColor = color
                    navigationBarColor = color
                }
            }
            1 -> (o as List<TopicEntity>?)?.let { list -> binding.topicList.topics = list }
            else -> throw NullPointerException()
        }
    }

    /**
     * The target is cast on each access, so a target of the wrong type fails only when its branch
     * first runs.
     */
    private val window: Window get() = (target as SubjectDetailActivity).window
    private val binding: SubjectDetailBinding get() = target as SubjectDetailBinding
}
