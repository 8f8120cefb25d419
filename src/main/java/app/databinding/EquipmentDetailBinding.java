/*
 * Binds an equipment view model to a toolbar, a recycler view and an included collection detail
 * top layout. Two LiveData values from the view model are observed in local field slots 0 and 2. A
 * change in either marks bit 1 or 4 through onFieldChange. executeBindings then re-reads them and
 * sets the recycler's equipment, the toolbar title and the included binding's view model. The
 * included binding is invalidated, flushed and given the lifecycle owner along with this one.
 */
package app.databinding;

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

public class EquipmentDetailBinding extends CollectionDetailBindingBase {
    /**
     * Five binding slots are used. The include inside slot 2 is bound in slot 4 with the
     * view_collection_detail_top layout, so bindings[4] below is that layout's binding.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);

    static {
        INCLUDES.setIncludes(2, new String[]{"view_collection_detail_top"}, new int[]{4}, new int[]{R.layout.view_collection_detail_top});
    }

    public final ConstraintLayout mboundView0;
    public final ConstraintLayout mboundView2;

    /**
     * Bits: 1 assy entries, 2 local field 1, 4 equipment, 8 view model, 16 full rebind.
     */
    public long dirtyFlags = -1L;

    public EquipmentDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, null));
    }

    // The views are mapped once and handed over here.
    private EquipmentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are declared for LiveData observation, and null is passed for the
        // view parameter this layout does not map.
        super(bindingComponent, root, 3, null, (CollectionDetailRecyclerView) bindings[3], (Toolbar) bindings[1], (CollectionItemBinding) bindings[4]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        // Links the included binding to this one as its parent binding.
        setContainedBinding(this.emptyStateBinding);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String toolbarTitle;
        LiveData<CollectionEquipmentDpo> assyEntries;
        LiveData<EquipmentEntity> equipment;
        EquipmentEntity equipmentEntity;
        CollectionEquipmentDpo entries;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EquipmentViewModel eVm = this.mViewModel;
        // 0x1D covers bits 1, 4, 8 and 16. 0x19 leaves out the equipment bit, and 0x1C leaves out
        // the entries bit. Example: setViewModel sets 8, which passes both inner tests, so both
        // LiveData are fetched again. An entries update sets only 1 and skips the equipment
        // branch.
        if ((0x1D & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x19)!=0){
                if (eVm != null) {
                    assyEntries = eVm.getAssyEntries();
                } else {
                    assyEntries = null;
                }
                // Slot 0 is re-registered on each such pass, which keeps the observer on the
                // LiveData the current view model returns. A later value therefore marks bit 1 and
                // schedules another pass.
                updateLiveDataRegistration(0, assyEntries);
                if (assyEntries != null) {
                    entries = assyEntries.getValue();
                }else{
                    entries = null;
                }
                EquipmentEntity eEntity;
                if (entries != null) {
                    eEntity = entries.getEquipment();
                }else{
                    eEntity = null;
                }
                // A null view model, LiveData, value or equipment all end in a null title.
                if (eEntity != null) {
                    toolbarTitle = eEntity.getName();
                } else {
                    toolbarTitle = null;
                }
            }else{
                toolbarTitle = null;
                entries = null;
            }
            if ((dirtyFlags & 0x1C) != 0) {
                if (eVm != null) {
                    equipment = eVm.getEquipment();
                } else {
                    equipment = null;
                }
                updateLiveDataRegistration(2, equipment);
                if (equipment != null) {
                    equipmentEntity = equipment.getValue();
                }else{
                    equipmentEntity = null;
                }
            } else {
                equipmentEntity = null;
            }
        } else {
            toolbarTitle = null;
            equipmentEntity = null;
            entries = null;
        }
        // The recycler receives equipment only under mask 0x1C, so an entries-only change leaves
        // it as it was.
        if ((0x1C & dirtyFlags)!=0){
            this.recyclerView.setEquipment(equipmentEntity);
        }
        if ((dirtyFlags & 0x19)!=0) {
            this.toolbar.setTitle(toolbarTitle);
            // The toolbar title and the included binding's view model both come from the entries
            // value, so they share mask 0x19.
            this.emptyStateBinding.setViewModel(entries);
        }
        // Runs on every pass, so the included binding applies its own pending changes even when
        // none of this binding's bits were set.
        executeBindingsOn(this.emptyStateBinding);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot reacts only to fieldId 0. Slots 0, 1 and 2 map to bits 1, 2 and 4.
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
        // Pending work in the included binding also counts as pending here.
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
        // The included binding is invalidated too, so a full rebind reaches both layouts.
        this.emptyStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding follows the same lifecycle owner as this one.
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
