/*
 * Shows SubAssyEntity items in a horizontal row that follows the subAssies property. Each
 * assignment is diffed by id against the current list. Binding puts the entity into the row layout
 * and attaches a SubAssyClickListener, which holds the item, the adapter, the bind position and
 * the holder. The owner supplies itemClick, which takes the entity, a View and an ImageView.
 */
package jp.melbenix.dreamlinerexplorer.view.almerel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.almerel.SubAssyClickListener
import app.databinding.SubAssyItemBinding2
import app.dialog.BindingHolder
import jp.melbenix.dreamlinerexplorer.R
import jp.melbenix.dreamlinerexplorer.model.db.SubAssyEntity

class AlmeRelSubAssyRecyclerView(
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
     * and submitted as given, without a copy.
     */
    var subAssies: List<SubAssyEntity>? = listOf()
        set(value) {
            value ?: return
            field = value
            (adapter as Adapter).submitList(value)
        }

    /**
     * Defaults to a no-op until the owner assigns it.
     */
    var itemClick: (SubAssyEntity, View, ImageView) -> Unit = { _, _, _ -> }

    inner class Adapter : ListAdapter<SubAssyEntity, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<SubAssyEntity>() {
            /**
             * Rows are matched by id and are redrawn when the entities are not equal.
             */
            override fun areItemsTheSame(oldItem: SubAssyEntity, newItem: SubAssyEntity): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: SubAssyEntity, newItem: SubAssyEntity): Boolean {
                return oldItem == newItem
            }
        }
    ) {
        // Exposes the owning view as a plain Java field to anything holding the adapter, such as
        // the click listener built below.
        @JvmField val recyclerView = this@AlmeRelSubAssyRecyclerView
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return SubAssyViewHolder(parent)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            with (holder as SubAssyViewHolder) {
                subAssies?.let {
                    val item = currentList[position]
                    binding.subAssy = item
                    // Applies the binding at once instead of on the next frame, so a recycled row
                    // shows its new item immediately.
                    binding.executePendingBindings()
                    // The position is captured at bind time and passed to the listener together
                    // with the holder.
                    itemView.setOnClickListener(
                        SubAssyClickListener(
                            item,
                            this@Adapter,
                            position,
                            this@with
                        )
                    )
                }
            }
        }
    }

    inner class SubAssyViewHolder(parent: ViewGroup): BindingHolder<SubAssyItemBinding2>(
        parent, R.layout.item_assy_detail_sub_assy
    )
}
