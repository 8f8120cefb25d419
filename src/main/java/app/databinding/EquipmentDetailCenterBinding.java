/*
 * Binds an equipment view model to a toolbar, a recycler view and an included collection detail
 * top layout that sits at the root of this layout. A view with id center is mapped as well. It
 * uses the same dirty-bit cycle: LiveData from the view model sits in slots 0 and 2, and
 * onFieldChange turns their changes into bits 1 and 4. executeBindings pushes the current values
 * into the views and the included binding, then flushes that binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.collection.CollectionEquipmentDpo;
import app.equipment.vm.EquipmentViewModel;
import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity;
import jp.melbenix.dreamlinerexplorer.view.collectiondetail.CollectionDetailRecyclerView;

public class EquipmentDetailCenterBinding extends CollectionDetailBindingBase {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        // The include is at the root, slot 0, and its binding lands in slot 3. VIEW_ID_MAP puts
        // the view with id center in slot 4.
        INCLUDES.setIncludes(0, new String[]{"view_collection_detail_top"}, new int[]{3}, new int[]{R.layout.view_collection_detail_top});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.center, 4);
    }

    public final ConstraintLayout mboundView0;

    /**
     * Bits: 1 assy entries, 2 local field 1, 4 equipment, 8 view model, 16 full rebind.
     */
    public long dirtyFlags = -1L;

    public EquipmentDetailCenterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_ID_MAP));
    }

    // The views are mapped once and handed over here.
    private EquipmentDetailCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4] is the center view and bindings[3] the included binding, matching the maps
        // above.
        super(bindingComponent, root, 3, (View) bindings[4], (CollectionDetailRecyclerView) bindings[2], (Toolbar) bindings[1], (CollectionItemBinding) bindings[3]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        // Links the included binding to this one as its parent binding.
        setContainedBinding(this.emptyStateBinding);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        String toolbarTitle;
        long dirtyFlags;
        LiveData<CollectionEquipmentDpo> assyEntries;
        LiveData<EquipmentEntity> equipment;
        EquipmentEntity equipmentEntity;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EquipmentViewModel eVm = this.mViewModel;
        // Starting entries and eEntity at null covers every path that skips the lookups.
        CollectionEquipmentDpo entries = null;
        EquipmentEntity eEntity = null;

        // 29 is bits 1, 4, 8 and 16. Example: a change only to the equipment LiveData gives 4,
        // which fails 25 and passes 28. The title then stays null, but it is not written, because
        // mask 25 is clear.
        if ((dirtyFlags & 29) != 0) {
            if ((dirtyFlags & 25)!=0){
                if (eVm != null) {
                    assyEntries = eVm.getAssyEntries();
                } else {
                    assyEntries = null;
                }
                // Slot 0 is registered again whenever the view model or entries change, so the
                // observer follows whatever LiveData the current view model returns.
                updateLiveDataRegistration(0, assyEntries);
                if (assyEntries != null) {
                    entries = assyEntries.getValue();
                }

                if (entries != null) {
                    eEntity = entries.getEquipment();
                }
                if (eEntity != null) {
                    toolbarTitle = eEntity.getName();
                } else {
                    toolbarTitle = null;
                }
            }else{
                toolbarTitle = null;
            }

            if ((dirtyFlags & 28) != 0) {
                if (eVm != null) {
                    equipment = eVm.getEquipment();
                } else {
                    equipment = null;
                }
                // Slot 2 tracks the equipment LiveData the same way, and a later value sets bit 4
                // through onFieldChange.
                updateLiveDataRegistration(2, equipment);
                equipmentEntity = null;

                if (equipment != null) {
                    equipmentEntity = equipment.getValue();
                }
            }else{
                equipmentEntity = null;
            }
        } else {
            equipmentEntity = null;
            entries = null;
            toolbarTitle = null;
        }
        // The recycler is updated only for equipment, view model or full rebind changes.
        if ((28 & dirtyFlags)!=0){
            this.recyclerView.setEquipment(equipmentEntity);
        }
        if ((dirtyFlags & 25) != 0) {
            this.toolbar.setTitle(toolbarTitle);
            // With a null view model or an empty LiveData, the included binding receives null
            // entries.
            this.emptyStateBinding.setViewModel(entries);
        }
        // The included binding is flushed on every pass, whatever bits were set here.
        executeBindingsOn(this.emptyStateBinding);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 triggers a rebind. Slots 0, 1 and 2 map to bits 1, 2 and 4.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            } else if (fieldId != 0) {
                return false;
            } else {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
        } else if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work from the included binding.
        if (this.emptyStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        // A full rebind also reaches the included layout.
        this.emptyStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner.
        this.emptyStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(EquipmentViewModel eVm) {
        this.mViewModel = eVm;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((EquipmentViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
