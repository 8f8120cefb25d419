/*
 * Lists one equipment as a two-column grid: a full-width description row followed by one cell per
 * assy. Assigning equipment submits the note plus the assies to a ListAdapter, which diffs them
 * against the previous list. The layout manager's span lookup reads the adapter's view types to
 * choose widths, and taps on acquired assies are passed to onClickAssy.
 */
package jp.melbenix.dreamlinerexplorer.view.collectiondetail

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.equipment.vm.CollectionDetailViewHolder
import jp.melbenix.dreamlinerexplorer.model.db.AssyEntity
import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity

class CollectionDetailRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs, 0) {

    private val adapter = Adapter()

    init {
        layoutManager = LayoutManager(context)
        setAdapter(adapter)
    }

    var equipment: EquipmentEntity? = null
        set(value) {
            // Assigning null stores null but leaves the rows submitted earlier on screen.
            field = value
            value?.also {
                adapter.submitList(
                    listOf(it.note) + it.assies
                )
            }
        }

    var onClickAssy: (AssyEntity) -> Unit = {}

    /**
     * With type 2 taking one of two columns, a list [note, a, b, c] gives the note all of row one,
     * a and b share row two, and c sits alone in row three.
     */
    inner class LayoutManager(context: Context) : GridLayoutManager(context, 2, RecyclerView.VERTICAL, false) {
        init {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(i: Int): Int {
                    // assies take one column, everything else spans the full width
                    return when (this@CollectionDetailRecyclerView.getAdapter()?.getItemViewType(i)) {
                        2 -> 1
                        else -> 2
                    }
                }
            }
        }
    }

    inner class Adapter : ListAdapter<Any, CollectionDetailViewHolder<*>>(object : DiffUtil.ItemCallback<Any>() {
        override fun areContentsTheSame(o: Any, n: Any): Boolean = when {
            o is AssyEntity && n is AssyEntity -> o == n
            o is String && n is String -> o == n
            else -> false
        }
        /**
         * Any pair that is not two assies counts as the same item, so the description row is
         * updated in place. Assies are matched by id and then compared with equals in
         * areContentsTheSame.
         */
        override fun areItemsTheSame(o: Any, n: Any): Boolean {
            if (o !is AssyEntity || n !is AssyEntity) return true
            return o.id == n.id
        }

    }) {

        // view types: 1 = description text, 2 = assy
        override fun getItemViewType(position: Int): Int {
            // Only String and AssyEntity items are expected and anything else throws; the span
            // lookup and onCreateViewHolder both rely on these two numbers.
            return when (getItem(position)) {
                is String -> 1
                is AssyEntity -> 2
                else -> throw IllegalStateException()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionDetailViewHolder<*> = when (viewType) {
            1 -> CollectionDetailViewHolder.DescriptionViewHolder(parent)
            2 -> CollectionDetailViewHolder.AssyViewHolder(parent)
            else -> throw IllegalStateException()
        }

        override fun onBindViewHolder(holder: CollectionDetailViewHolder<*>, position: Int) {
            val item = getItem(position)
            when {
                holder is CollectionDetailViewHolder.DescriptionViewHolder && item is String -> {
                    holder.binding.let {
                        it.setText(item)
                        it.executePendingBindings()
                    }
                }
                holder is CollectionDetailViewHolder.AssyViewHolder && item is AssyEntity -> {
                    holder.binding.let {
                        it.setAssy(item)
                        it.executePendingBindings()
                    }
                    holder.itemView.run {
                        // setOnClickListener makes the view clickable, so isClickable must be set
                        // after it; only acquired assies then react to taps.
                        setOnClickListener { onClickAssy(item) }
                        isClickable = item.isAcquired
                    }
                }
            }
        }
    }
}
