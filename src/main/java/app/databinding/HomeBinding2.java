/*
 * Binds the home screen to a CheckInViewModel: four LiveData values drive the counter include, the
 * map view and a pending icon. Each LiveData is observed in its own local field slot. A change
 * calls onFieldChange, which sets that slot's bit in mDirtyFlags and triggers a rebind.
 * executeBindings then reads only the values whose bit, the view model bit 0x20 or the
 * full-invalidation bit 0x40 is set, pushes them to the views, and finally flushes the included
 * counter binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.checkin.CheckInViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity;
import jp.melbenix.dreamlinerexplorer.view.home.HomeMapView;

public class HomeBinding2 extends HomeBinding  {

    /**
     * Describes the single include: the view_counter layout, bound into slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Maps these layout ids to slots 4 to 10 of the bindings array.
     */
    public static final SparseIntArray VIEW_IDS;

    /**
     * Bits 0x1, 0x2, 0x4, 0x8 and 0x10 follow local field slots 0 to 4 (souvenir pending, counter
     * include, acquired count, equipments, total count); 0x20 comes from setViewModel and 0x40
     * from invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public final ImageView icon;


    public HomeBinding2(DataBindingComponent bindingComponent, View root) {
        // Eleven slots, filled through INCLUDES and VIEW_IDS, so both the counter include and the
        // id-mapped views are found.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
    }

    // bindings holds the views mapped from the layout, the root at index 0
    private HomeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5,
                (Button) bindings[7],
                (CountBindingBase) bindings[3],
                (Guideline) bindings[5],
                (Guideline) bindings[4],
                (ImageView) bindings[10],
                (HomeMapView) bindings[1],
                (ConstraintLayout) bindings[0],
                (Space) bindings[8],
                (ConstraintLayout) bindings[9],
                (Toolbar) bindings[6]);
        // Makes the counter include a child of this binding, so the include's rebind requests go
        // through this binding.
        setContainedBinding(this.viewCounter);
        this.mapView.setTag(null);
        // The tagged icon in slot 2 is kept here; slot 10, the view with id icon, is handed to the
        // superclass.
        this.icon = (ImageView) bindings[2];
        this.icon.setTag(null);
        this.contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CheckInViewModel viewModel = this.mViewModel;
        int viewModelIsSouvenirPendingVisibility = 0;
        Integer viewModelTotalAssyCountValue = null;
        Integer viewModelAcquiredAssyCountValue;
        List viewModelEquipmentsValue;

        // 0x7d is every bit except 0x2, so a change reported only by the counter include reads no
        // view model values.
        if ((dirtyFlags & 0x7dL) != 0) {

            // 0x61 joins the souvenir pending bit 0x1 with 0x20 and 0x40; each mask below has the
            // same shape for its own slot bit.
            long souvenirPendingDirty = dirtyFlags & 0x61L;
            if (souvenirPendingDirty != 0) {
                LiveData<Boolean> viewModelIsSouvenirPending;
                if (viewModel != null) {
                    viewModelIsSouvenirPending = viewModel.isSouvenirPending();
                } else {
                    viewModelIsSouvenirPending = null;
                }
                // Registering under slot 0 observes the LiveData, so a new value calls
                // onFieldChange with id 0; passing null drops any earlier observer in that slot.
                updateLiveDataRegistration(0, viewModelIsSouvenirPending);
                // read viewModel.isSouvenirPending.getValue()
                boolean viewModelIsSouvenirPendingValue = ViewDataBinding.safeUnbox(viewModelIsSouvenirPending != null ? viewModelIsSouvenirPending.getValue() : null);
                if(souvenirPendingDirty != 0) {
                    if(viewModelIsSouvenirPendingValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // The icon stays VISIBLE (0) only when the value is true; false, a null value or a
                // missing LiveData all unbox to false and hide it with GONE.
                if (!viewModelIsSouvenirPendingValue) {
                    viewModelIsSouvenirPendingVisibility = View.GONE;
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<Integer> viewModelAcquiredAssyCount;
                if (viewModel != null) {
                    viewModelAcquiredAssyCount = viewModel.getAcquiredAssyCount();
                } else {
                    viewModelAcquiredAssyCount = null;
                }
                updateLiveDataRegistration(2, viewModelAcquiredAssyCount);
                if (viewModelAcquiredAssyCount != null) {
                    // read viewModel.acquiredAssyCount.getValue()
                    viewModelAcquiredAssyCountValue = viewModelAcquiredAssyCount.getValue();
                } else {
                    viewModelAcquiredAssyCountValue = null;
                }
            } else {
                viewModelAcquiredAssyCountValue = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<List<EquipmentEntity>> viewModelEquipments;
                if (viewModel != null) {
                    viewModelEquipments = viewModel.getEquipments();
                } else {
                    viewModelEquipments = null;
                }
                updateLiveDataRegistration(3, viewModelEquipments);
                if (viewModelEquipments != null) {
                    // read viewModel.equipments.getValue()
                    viewModelEquipmentsValue = viewModelEquipments.getValue();
                } else {
                    viewModelEquipmentsValue = null;
                }
            } else {
                viewModelEquipmentsValue = null;
            }
            // The total stays null unless 0x70 is set, and it is applied only under the same mask,
            // so the initial null is not pushed when the total did not change.
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<Integer> viewModelTotalAssyCount;
                if (viewModel != null) {
                    viewModelTotalAssyCount = viewModel.getTotalAssyCount();
                } else {
                    viewModelTotalAssyCount = null;
                }
                updateLiveDataRegistration(4, viewModelTotalAssyCount);
                if (viewModelTotalAssyCount != null) {
                    // read viewModel.totalAssyCount.getValue()
                    viewModelTotalAssyCountValue = viewModelTotalAssyCount.getValue();
                }
            }
        } else {
            viewModelAcquiredAssyCountValue = null;
            viewModelEquipmentsValue = null;
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // Count and position may be null when the LiveData or its value is missing.
            this.viewCounter.setCount(viewModelTotalAssyCountValue);
        }
        // Sizes 36 and 72 are constants, so they are set only on full invalidation (0x40).
        if ((dirtyFlags & 0x40L) != 0) {
            this.viewCounter.setStartSize(36.0F);
            this.viewCounter.setEndSize(72.0F);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.viewCounter.setPosition(viewModelAcquiredAssyCountValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The equipment list goes to the map as read, null included.
            this.mapView.setAllEquipments(viewModelEquipmentsValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.icon.setVisibility(viewModelIsSouvenirPendingVisibility);
        }
        // Runs the counter include's pending bindings in the same pass, after this binding has set
        // its values on it.
        executeBindingsOn(this.viewCounter);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration, or 1 for the counter
        // include; an unknown slot returns false and asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSouvenirPending((LiveData) object, fieldId);
            case 1 :
                return onChangeViewCounter((CountBindingBase) object, fieldId);
            case 2 :
                return onChangeViewModelAcquiredAssyCount((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelEquipments((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelTotalAssyCount((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSouvenirPending(LiveData ViewModelIsSouvenirPending, int fieldId) {

        // fieldId 0 is the whole-value change a LiveData reports; only then is the slot marked
        // dirty and true returned so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCounter(CountBindingBase ViewCounter, int fieldId) {

        if (fieldId == 0) {
            synchronized(this) {
                    // No mask in executeBindings reads 0x2; the rebind it causes still reaches
                    // executeBindingsOn for the include.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAcquiredAssyCount(LiveData ViewModelAcquiredAssyCount, int fieldId) {

        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEquipments(LiveData ViewModelEquipments, int fieldId) {

        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalAssyCount(LiveData ViewModelTotalAssyCount, int fieldId) {

        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The counter include's own pending bindings count as pending here too.
        if (viewCounter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 alone is enough, since every mask in executeBindings contains it; the include
            // is invalidated as well so both redraw fully.
            mDirtyFlags = 0x40L;
        }
        viewCounter.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner on so LiveData bound inside the include follows the same
        // lifecycle.
        this.viewCounter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(CheckInViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        // Index 0 is the view holding the include; the layout name, slot 3 and layout resource
        // line up by position in their arrays.
        INCLUDES.setIncludes(0, new String[] {"view_counter"}, new int[] {3}, new int[] {R.layout.view_counter});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.guide_start, 4);
        VIEW_IDS.put(R.id.guide_end, 5);
        VIEW_IDS.put(R.id.toolbar, 6);
        VIEW_IDS.put(R.id.button_collection, 7);
        VIEW_IDS.put(R.id.space_card, 8);
        VIEW_IDS.put(R.id.subject_root, 9);
        VIEW_IDS.put(R.id.icon, 10);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is handled; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((CheckInViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
