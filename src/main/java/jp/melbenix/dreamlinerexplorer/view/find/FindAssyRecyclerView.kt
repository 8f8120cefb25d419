/*
 * Shows a horizontally scrolling row of FindAssyDpo cards, each bound to an item_find_assy layout
 * through StatCardBinding. Callers assign assies, and the setter hands the list to a ListAdapter.
 * The adapter diffs each new list against the previous one by assy id and rebinds only the items
 * that changed. Setting smoothScrollOnNext just before an assignment makes that one update scroll
 * to the first selected item. Each card's click goes to a FindAssyClickListener built from the
 * adapter and the bound item.
 */
package jp.melbenix.dreamlinerexplorer.view.find

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.databinding.StatCardBinding
import app.dialog.BindingHolder
import app.marker.ui.FindAssyClickListener
import app.marker.ui.FindAssyDpo
import app.marker.ui.IgnoreFindAssyDpoAction

import jp.melbenix.dreamlinerexplorer.R

class FindAssyRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs, 0) {

    private val adapter = AssyAdapter()

    /**
     * One-shot flag read by the assies setter; it is cleared after the scroll, so later list
     * updates do not move the row.
     */
    var smoothScrollOnNext: Boolean = false

    var assies: List<FindAssyDpo>? = emptyList()
        set(value) {
            // A null assignment is ignored, which leaves the previous list and the adapter content
            // in place.
            if (value != null) {
                field = value
                adapter.submitList(value)
                if (smoothScrollOnNext) {
                    smoothScrollToPosition(value.indexOfFirst { it.isSelected })
                    smoothScrollOnNext = false
                }
            }
        }

    /**
     * Holds IgnoreFindAssyDpoAction.INSTANCE until a caller assigns another handler.
     */
    var clickEntity: (FindAssyDpo) -> Unit = IgnoreFindAssyDpoAction.INSTANCE

    init {
        setAdapter(adapter)
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    inner class AssyAdapter : ListAdapter<FindAssyDpo, AssyViewHolder>(AssyDiffCallback) {

        /**
         * Exposes the enclosing view to code that holds only the adapter.
         */
        val outer get() = this@FindAssyRecyclerView

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssyViewHolder {
            return AssyViewHolder(parent)
        }

        override fun onBindViewHolder(holder: AssyViewHolder, position: Int) {
            val binding1 = holder.binding
            getItem(position)?.let { entity ->
                binding1.viewModel = entity
                binding1.cardView.setOnClickListener(
                    FindAssyClickListener(
                        this,
                        entity
                    )
                )
                binding1.executePendingBindings()
            }
        }

        override fun getItemCount(): Int = currentList.size

    }

    class AssyViewHolder(parent: ViewGroup) :
        BindingHolder<StatCardBinding>(
            parent,
            R.layout.item_find_assy
        )

    companion object {

        object AssyDiffCallback : DiffUtil.ItemCallback<FindAssyDpo>() {
            override fun areContentsTheSame(
                oldItem: FindAssyDpo,
                newItem: FindAssyDpo
            ): Boolean = oldItem == newItem

            /**
             * Identity is the assy id, so an item whose other fields change, such as isSelected,
             * is rebound in place rather than removed and inserted; areContentsTheSame decides
             * that rebind with equals.
             */
            override fun areItemsTheSame(
                oldItem: FindAssyDpo,
                newItem: FindAssyDpo
            ): Boolean = oldItem.assy.id == newItem.assy.id
        }

    }

}
