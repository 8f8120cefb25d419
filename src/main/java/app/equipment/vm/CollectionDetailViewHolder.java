/*
 * Base holder for collection-detail rows, built on BindingHolder. Each of the two nested holders
 * fixes one row layout and its binding type: AssyViewHolder uses AssyItemBinding and
 * DescriptionViewHolder uses SingleTextBaseBinding.
 */
package app.equipment.vm;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.databinding.AssyItemBinding;
import app.databinding.SingleTextBaseBinding;
import app.dialog.BindingHolder;

import jp.melbenix.dreamlinerexplorer.R;

public abstract class CollectionDetailViewHolder<T extends ViewDataBinding> extends BindingHolder<T> {

    public static final class AssyViewHolder extends CollectionDetailViewHolder<AssyItemBinding> {
        public AssyViewHolder(ViewGroup viewGroup) {
            super(viewGroup, R.layout.item_collection_detail_assy, null);
        }
    }

    public static final class DescriptionViewHolder extends CollectionDetailViewHolder<SingleTextBaseBinding> {
        public DescriptionViewHolder(ViewGroup viewGroup) {
            super(viewGroup, R.layout.item_collection_detail_description, null);
        }
    }

    /**
     * The marker argument is ignored; only the parent and the layout id are passed to
     * BindingHolder.
     */
    public CollectionDetailViewHolder(ViewGroup viewGroup, int layoutId, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        super(viewGroup, layoutId);
    }
}
