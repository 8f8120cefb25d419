/*
 * Click handler for one item in the collection list. It reads the equipment click callback from
 * the adapter's outer view and calls it with the item's equipment, the item's background image
 * view and its layered image view. It holds the adapter, the item's data object and the view
 * holder, so each bound item needs its own instance.
 */
package app.collection;

import android.view.View;
import android.widget.ImageView;

import app.databinding.LayeredItemBinding;

import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity;
import jp.melbenix.dreamlinerexplorer.view.collection.CollectionRecyclerView;
import jp.melbenix.dreamlinerexplorer.view.collection.LayeredImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class CollectionItemClickListener implements View.OnClickListener {

    public final CollectionRecyclerView.EquipmentAdapter adapter;
    public final CollectionEquipmentDpo dpo;
    public final CollectionRecyclerView.EquipmentViewHolder holder;

    public CollectionItemClickListener(CollectionRecyclerView.EquipmentAdapter equipmentAdapter, CollectionEquipmentDpo collectionEquipmentDpo, CollectionRecyclerView.EquipmentViewHolder equipmentViewHolder) {
        this.adapter = equipmentAdapter;
        this.dpo = collectionEquipmentDpo;
        this.holder = equipmentViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The callback is read on every click rather than at construction, so a callback replaced
        // after binding still gets later clicks.
        Function3<EquipmentEntity, ImageView, LayeredImageView, Unit> onClickEquipment = this.adapter.getOuter().getOnClickEquipment();
        EquipmentEntity equipmentEntity = this.dpo.getEquipment();
        // Both views come from the holder's binding cast to LayeredItemBinding, so the holder must
        // be bound with that layout; if either view is null, the not-null check throws
        // IllegalStateException before the callback runs.
        ImageView imageView = ((LayeredItemBinding) this.holder.binding).imageView;
        Intrinsics.checkExpressionValueIsNotNull(imageView, "holder.binding.layeredBackground");
        LayeredImageView layeredImageView = ((LayeredItemBinding) this.holder.binding).layeredImage;
        Intrinsics.checkExpressionValueIsNotNull(layeredImageView, "holder.binding.tmpImage");
        onClickEquipment.invoke(equipmentEntity, imageView, layeredImageView);
    }
}
