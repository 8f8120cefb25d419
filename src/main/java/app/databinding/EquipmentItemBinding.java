/*
 * Binds one CollectionEquipmentDpo to a collection row: an included counter header shows the
 * equipment's acquired assy count against its total, and the row shows a base drawable, a layered
 * image built from URLs and the equipment name as a content description. The item is a plain
 * object rather than LiveData, so its values are reread only after setViewModel or invalidateAll.
 * The only observed field is the child header, whose changes just lead to executeBindingsOn. Dirty
 * bits are 0x1 for the header, 0x2 for the view model and 0x4 for full refresh.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.collection.CollectionEquipmentDpo;
import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;
import common.binding.adapter.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class EquipmentItemBinding extends CollectionItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Four slots; the root at slot 0 includes view_counter, whose binding lands in slot 3 as
        // header.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_counter"},
            new int[] {3},
            new int[] {jp.melbenix.dreamlinerexplorer.R.layout.view_counter});
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flags
    public long mDirtyFlags = -1L;

    public EquipmentItemBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 4, sIncludes, null));
    }
    private EquipmentItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // One observed local field, the header at slot 0.
        super(component, root, 1
            , (CountBindingBase) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (jp.melbenix.dreamlinerexplorer.view.collection.LayeredImageView) bindings[2]
            );
        setContainedBinding(this.header);
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layeredImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * 0x4 is in both masks tested by executeBindings, so every view is rewritten; the header is
     * invalidated separately because its flags are its own.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((CountBindingBase) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1, which executeBindings never tests, so a header change only leads to
     * executeBindingsOn(header).
     */
    private boolean onChangeHeader(CountBindingBase Header, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Setting 0x2 makes the next pass reread every value from the new item; changes inside the
     * item are not observed and show only after another setViewModel.
     */
    @Override
    public void setViewModel(@Nullable CollectionEquipmentDpo ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEquipmentName = null;
        int stateFromEntityAcquiredAssyCount = 0;
        int javaLangIntegerSize = 0;
        int viewModelBaseDrawableId = 0;
        java.util.List<java.lang.String> viewModelLayerImageUrls = null;
        CollectionEquipmentDpo viewModel = this.mViewModel;
        java.util.List<?> entityAssies = null;
        jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity viewModelEquipment = null;

        if ((dirtyFlags & 0x6L) != 0) {
            // A null item or equipment leaves the defaults: count 0, position 0, drawable id 0,
            // null URLs and a null name.
            if (viewModel != null) {
                // read viewModel.equipment, viewModel.baseDrawableId and viewModel.layerImageUrls
                viewModelEquipment = viewModel.getEquipment();
                viewModelBaseDrawableId = viewModel.getBaseDrawableId();
                viewModelLayerImageUrls = viewModel.getLayerImageUrls();
            }
            if (viewModelEquipment != null) {
                entityAssies = viewModelEquipment.getAssies();
                stateFromEntityAcquiredAssyCount = viewModelEquipment.getAcquiredAssyCount();
                viewModelEquipmentName = viewModelEquipment.getName();
            }
            if (entityAssies != null) {
                // Example: an equipment with five assies, two of them acquired, gives the header
                // count 5 and position 2.
                javaLangIntegerSize = entityAssies.size();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.header.setCount(javaLangIntegerSize);
            this.header.setPosition(stateFromEntityAcquiredAssyCount);
            BindingAdapters.setImageResource(this.imageView, viewModelBaseDrawableId);
            this.layeredImage.setImageUrls(viewModelLayerImageUrls);
            if (getBuildSdkInt() >= 4) {
                this.imageView.setContentDescription(viewModelEquipmentName);
            }
        }
        // Only a full refresh writes the fixed 24 to 48 size range, which does not depend on the
        // item.
        if ((dirtyFlags & 0x4L) != 0) {
            this.header.setStartSize(24.0F);
            this.header.setEndSize(48.0F);
        }
        // Applies the count, position and sizes set above to the child in this same pass.
        executeBindingsOn(this.header);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((CollectionEquipmentDpo) variable);
        } else {
            return false;
        }
        return true;
    }
}
