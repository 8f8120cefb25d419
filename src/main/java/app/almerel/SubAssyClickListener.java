/*
 * Forwards a click on a sub-assy row to the recycler view's three-argument item-click callback. It
 * passes the bound entity plus the card view and image view taken from the holder's binding. Every
 * lookup happens at click time, not when the listener is built.
 */
package app.almerel;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.databinding.SubAssyItemBinding2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import jp.melbenix.dreamlinerexplorer.model.db.SubAssyEntity;
import jp.melbenix.dreamlinerexplorer.view.almerel.AlmeRelSubAssyRecyclerView;

public final class SubAssyClickListener implements View.OnClickListener {
    public final SubAssyEntity subAssy;
    public final AlmeRelSubAssyRecyclerView.SubAssyViewHolder viewHolder;
    public final AlmeRelSubAssyRecyclerView.Adapter adapter;

    @Override
    public final void onClick(View it) {
        // Fetched on every click, so a callback replaced on the recycler view after binding is
        // still the one invoked.
        Function3<SubAssyEntity, View, ImageView, Unit> itemClick = this.adapter.recyclerView.getItemClick();
        SubAssyEntity item = this.subAssy;
        // Each check throws with its quoted label if the value is null, before the callback runs.
        // The labels are message text only.
        Intrinsics.checkNotNullExpressionValue(item, "item");
        // The holder's binding must be a SubAssyItemBinding2, or this cast fails with a
        // ClassCastException.
        CardView card = ((SubAssyItemBinding2) this.viewHolder.binding).cardView;
        Intrinsics.checkNotNullExpressionValue(card, "holder.binding.card");
        ImageView image = ((SubAssyItemBinding2) this.viewHolder.binding).imageView;
        Intrinsics.checkNotNullExpressionValue(image, "holder.binding.imageSubAssy");
        itemClick.invoke(item, card, image);
    }

    public SubAssyClickListener(SubAssyEntity subAssy, AlmeRelSubAssyRecyclerView.Adapter adapter, int position, AlmeRelSubAssyRecyclerView.SubAssyViewHolder viewHolder) {
        this.subAssy = subAssy;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }
}
