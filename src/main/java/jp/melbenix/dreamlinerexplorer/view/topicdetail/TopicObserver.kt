/*
 * Reacts to topic updates by pointing the binding's closeButton at the topic's YouTube link. The
 * link opens through an ACTION_VIEW intent started from the activity.
 */
package jp.melbenix.dreamlinerexplorer.view.topicdetail

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.Observer
import app.databinding.TopicHeaderBindingBase
import jp.melbenix.dreamlinerexplorer.model.db.TopicEntity

class TopicObserver<T>(
    private val activity: TopicDetailActivity,
    private val binding: TopicHeaderBindingBase
) : Observer<T> {

    /**
     * A null topic or a null link leaves any earlier listener on the button in place.
     */
    override fun onChanged(o: T) {
        (o as TopicEntity?)?.youtubeUrl?.let { url ->
            binding.closeButton.setOnClickListener(YoutubeLinkClickListener(url, this))
        }
    }

    /**
     * Holds the observer rather than the activity and reaches the activity through it when
     * clicked.
     */
    class YoutubeLinkClickListener(val url: String, val observer: TopicObserver<*>): View.OnClickListener {
        override fun onClick(v: View?) {
            observer.activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
