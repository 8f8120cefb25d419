/*
 * A RecyclerView that owns a list adapter of collection items and redraws through DiffUtil
 * whenever equipmentDpos is assigned. Each row is inflated from a layout and bound to its item,
 * and a click listener is attached to every row on bind. onClickEquipment starts as an empty
 * handler and is replaced by the hosting activity.
 */
package jp.melbenix.dreamlinerexplorer.view.collection

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayeredItemBinding
import app.collection.CollectionEquipmentDpo
import app.collection.CollectionItemClickListener
import app.collection.EmptyEquipmentHandler
import app.dialog.BindingHolder
import jp.melbenix.dreamlinerexplorer.R
import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity

class CollectionRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs, 0) {

    /**
     * Assigning null keeps the current field as null but leaves the last submitted list displayed.
     */
    var equipmentDpos: List<CollectionEquipmentDpo>? = null
        set(value) {
            field = value
            value?.also {
                adapter.submitList(it)
            }
        }

    private val adapter = EquipmentAdapter()

    /**
     * Defaults to an empty handler so row clicks do nothing until a host sets one.
     */
    var onClickEquipment: (EquipmentEntity, ImageView, LayeredImageView) -> Unit = EmptyEquipmentHandler.INSTANCE

    inner class EquipmentViewHolder(parent: ViewGroup) : BindingHolder<LayeredItemBinding>(parent, R.layout.item_collection)

    inner class EquipmentAdapter : ListAdapter<CollectionEquipmentDpo, EquipmentViewHolder>(
        object : DiffUtil.ItemCallback<CollectionEquipmentDpo>() {

            /**
             * Items are matched by equipment id, so a changed item with the same id is updated in
             * place rather than removed and reinserted.
             */
            override fun areItemsTheSame(oldItem: CollectionEquipmentDpo, newItem: CollectionEquipmentDpo): Boolean {
                return oldItem.equipment.id == newItem.equipment.id
            }

            override fun areContentsTheSame(oldItem: CollectionEquipmentDpo, newItem: CollectionEquipmentDpo): Boolean {
                // Relies on equals of CollectionEquipmentDpo to decide whether a row needs
                // rebinding.
                return oldItem == newItem
            }
        }
    ) {

        val outer get() = this@CollectionRecyclerView

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EquipmentViewHolder {
            return EquipmentViewHolder(parent)
        }

        override fun onBindViewHolder(holder: EquipmentViewHolder, position: Int) {
            val equipment = getItem(position)
            holder.binding.setItem(equipment)
            // Binds immediately so the row shows the new item before it is laid out.
            holder.binding.executePendingBindings()
            // A new listener is created on every bind, carrying the current item and holder.
            holder.itemView.setOnClickListener(CollectionItemClickListener(this, equipment, holder))
        }
    }

    init {
        // Runs after the property initializers, so adapter is already created here.
        setAdapter(adapter)
    }
}
