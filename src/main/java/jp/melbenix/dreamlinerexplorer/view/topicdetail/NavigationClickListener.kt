/*
 * Click listener for the topic screen. Kinds 0 and 1 both close it with the reverse transition,
 * and any other kind throws NullPointerException.
 */
package jp.melbenix.dreamlinerexplorer.view.topicdetail

import android.view.View

class NavigationClickListener(private val kind: Int, private val activity: TopicDetailActivity):
    View.OnClickListener {

    override fun onClick(v: View?) {
        when(kind) {
            0, 1 -> activity.finishAfterTransition()
            else -> throw NullPointerException()
        }
    }
}
