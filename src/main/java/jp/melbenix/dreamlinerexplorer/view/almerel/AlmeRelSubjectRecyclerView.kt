/*
 * Shows SubjectEntity items in a horizontal row that follows the subjects property. Each
 * assignment is diffed by id against the current list. Binding puts the entity into the row layout
 * and attaches a SubjectClickListener holding the adapter, the item and the holder. The owner
 * supplies itemClick, which takes the entity and an ImageView.
 */
package jp.melbenix.dreamlinerexplorer.view.almerel

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.almerel.SubjectClickListener
import app.databinding.SubjectItemBindingBase
import app.dialog.BindingHolder
import jp.melbenix.dreamlinerexplorer.R
import jp.melbenix.dreamlinerexplorer.model.db.SubjectEntity

class AlmeRelSubjectRecyclerView(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs) {

    init {
        adapter = Adapter()
        layoutManager = LinearLayoutManager(
            context, RecyclerView.HORIZONTAL, false
        )
        // Nested scrolling is off, so this row does not dispatch nested scroll events to a
        // scrolling parent.
        isNestedScrollingEnabled = false
    }

    /**
     * A null assignment is ignored and keeps the previous list on screen. Any other list is stored
     * and submitted as given.
     */
    var subjects: List<SubjectEntity>? = listOf()
        set(value) {
            value ?: return
            field = value
            (adapter as Adapter).submitList(value)
        }

    /**
     * Defaults to a no-op until the owner assigns it.
     */
    var itemClick: (SubjectEntity, ImageView) -> Unit = { _, _ -> }

    inner class Adapter : ListAdapter<SubjectEntity, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<SubjectEntity>() {
            /**
             * Rows are matched by id and are redrawn when the entities are not equal.
             */
            override fun areItemsTheSame(oldItem: SubjectEntity, newItem: SubjectEntity): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: SubjectEntity, newItem: SubjectEntity): Boolean {
                return oldItem == newItem
            }
        }
    ) {
        // Exposes the owning view as a plain Java field to anything holding the adapter, such as
        // the SubjectClickListener built below.
        @JvmField val recyclerView = this@AlmeRelSubjectRecyclerView
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return SubjectViewHolder(parent)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            with (holder as SubjectViewHolder) {
                val item = currentList[position]
                binding.entity = item
                // Applies the binding at once instead of on the next frame, so a recycled row
                // shows its new entity immediately.
                binding.executePendingBindings()
                // A new listener is set on each bind because holders are recycled and the item at
                // a position can change.
                itemView.setOnClickListener(
                    SubjectClickListener(
                        this@Adapter,
                        item,
                        this@with
                    )
                )
            }
        }
    }

    inner class SubjectViewHolder(parent: ViewGroup): BindingHolder<SubjectItemBindingBase>(
        parent, R.layout.item_assy_detail_subject
    )
}
