/*
 * Holds the views of a collection-detail layout, namely a CollectionDetailRecyclerView, a Toolbar
 * and a nested CollectionItemBinding, together with the EquipmentViewModel that a subclass stores
 * when setViewModel runs.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.equipment.vm.EquipmentViewModel;
import jp.melbenix.dreamlinerexplorer.view.collectiondetail.CollectionDetailRecyclerView;

public abstract class CollectionDetailBindingBase extends ViewDataBinding {
    public final CollectionDetailRecyclerView recyclerView;
    public final Toolbar toolbar;

    
    /**
     * The nested binding comes from the subclass constructor; the view2 argument is accepted there
     * but not kept.
     */
    public final CollectionItemBinding emptyStateBinding;
    protected EquipmentViewModel mViewModel;

    public CollectionDetailBindingBase(Object obj, View view, int i, View view2, CollectionDetailRecyclerView collectionDetailRecyclerView, Toolbar toolbar, CollectionItemBinding collectionItemBinding) {
        super(obj, view, i);

        this.recyclerView = collectionDetailRecyclerView;
        this.toolbar = toolbar;
        this.emptyStateBinding = collectionItemBinding;
    }

    /**
     * Subclasses must assign mViewModel here, since getViewModel only returns that field.
     */
    public abstract void setViewModel(EquipmentViewModel equipmentViewModel);

    public EquipmentViewModel getViewModel() {
        return mViewModel;
    }
}
