/*
 * Displays topic cards through a ListAdapter that diffs each new list against the last one.
 * Assigning topics submits the list, and the adapter compares items by id and contents and rebinds
 * only changed cards. Each bound card gets a TopicCardClickListener built from its binding, the
 * adapter and the topic. clickListener holds the callback the hosting screen supplies.
 */
package jp.melbenix.dreamlinerexplorer.view.subjectdetail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TopicCardBaseBinding
import app.dialog.BindingHolder
import app.subject.TopicCardClickListener
import jp.melbenix.dreamlinerexplorer.R
import jp.melbenix.dreamlinerexplorer.model.db.TopicEntity

class TopicRecyclerView(context: Context, set: AttributeSet?) :
    RecyclerView(context, set, 0) {

    // the setter only hands the list to the adapter; the getter keeps returning the initial list
    var topics: List<TopicEntity> = emptyList()
        set(value) {
            topicAdapter.submitList(value)
        }
    /**
     * Defaults to a callback that does nothing, until the host assigns one.
     */
    var clickListener: (TopicEntity, View, ImageView) -> Unit = { _, _, _ -> }

    /**
     * Must stay above init, because initializers run in source order and init would otherwise
     * attach a null adapter.
     */
    private val topicAdapter = TopicAdapter()

    init {
        adapter = topicAdapter
    }

    class TopicViewHolder(parent: ViewGroup) : BindingHolder<TopicCardBaseBinding>(parent, R.layout.item_topic)

    /**
     * Same id means the same card, so DiffUtil can treat it as moved or changed; equality then
     * decides whether that card is rebound.
     */
    private object TopicDiffCallback : DiffUtil.ItemCallback<TopicEntity>() {
        override fun areContentsTheSame(oldItem: TopicEntity, newItem: TopicEntity): Boolean = oldItem == newItem

        override fun areItemsTheSame(oldItem: TopicEntity, newItem: TopicEntity): Boolean = oldItem.id == newItem.id
    }

    inner class TopicAdapter : ListAdapter<TopicEntity, TopicViewHolder>(TopicDiffCallback) {
        /**
         * Exposes the owning view as a public field, so code handed only the adapter, as the card
         * listener is, can reach it.
         */
        @JvmField val recyclerView = this@TopicRecyclerView

        override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
            val topic = getItem(position)
            holder.binding.run {
                this@run.topic = topic
                cardView.setOnClickListener(TopicCardClickListener(this, this@TopicAdapter, topic))
                // Applies the new topic now rather than on the next frame, so a recycled card
                // never briefly shows its previous topic.
                executePendingBindings()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder = TopicViewHolder(parent)
    }

}
