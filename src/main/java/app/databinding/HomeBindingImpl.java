/*
 * Concrete home binding that also drives an included counter binding. Setting the view model, or a
 * change in its souvenir-pending, acquired-count, equipment or total-count LiveData, sets a
 * dirtyFlags bit and requests a rebind. executeBindings clears the mask, re-reads and re-registers
 * only the affected LiveData, and updates the counter, map and cloud icon. It then runs the
 * counter's own bindings. Invalidation, pending checks and the lifecycle owner are passed on to
 * the counter so the two stay in step.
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
import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity;
import jp.melbenix.dreamlinerexplorer.view.home.HomeMapView;

public class HomeBindingImpl extends HomeBinding {
  /**
   * Eleven slots in total. Slot 0, the root, includes the view_counter layout, and that layout's
   * binding is placed in slot 3.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes.setIncludes(0, new String[] {"view_counter"}, new int[] {3}, new int[] {R.layout.view_counter});
    // Views without binding tags are found by id into slots 4 to 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guide_start, 4);
    sViewsWithIds.put(R.id.guide_end, 5);
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.button_collection, 7);
    sViewsWithIds.put(R.id.space_card, 8);
    sViewsWithIds.put(R.id.subject_root, 9);
    sViewsWithIds.put(R.id.icon, 10);
  }

  public final ImageView cloudIconIntegerVISIBLEIntegerGONE;

  public HomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // From the constructor, the slots are: 0 content layout, 1 map view, 2 the image kept in
    // cloudIconIntegerVISIBLEIntegerGONE, 3 counter binding, 4 and 5 guidelines, 6 toolbar, 7
    // collection button, 8 space, 9 subject root, and 10 the image passed as cloudIcon.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private HomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Five local fields, matching onFieldChange: slots 0, 2, 3 and 4 are view-model LiveData and
    // slot 1 is the counter binding.
    super(bindingComponent, root, 5, (Button) bindings[7]
        , (CountBindingBase) bindings[3]
        , (Guideline) bindings[5]
        , (Guideline) bindings[4]
        , (ImageView) bindings[10]
        , (HomeMapView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (Space) bindings[8]
        , (ConstraintLayout) bindings[9]
        , (Toolbar) bindings[6]
        );
    ViewDataBinding viewCounterBinding = this.viewCounter;
    // Registers the counter as a contained child of this binding.
    setContainedBinding(viewCounterBinding);
    this.mapView.setTag(null);
    this.cloudIconIntegerVISIBLEIntegerGONE = (ImageView) bindings[2];
    this.cloudIconIntegerVISIBLEIntegerGONE.setTag(null);
    this.contentLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if(dirtyFlags != 0) {
          return true;
        }
      }
      // Also counts as pending when the counter has unapplied changes, since its views belong to
      // this screen.
      if(viewCounter.hasPendingBindings()) {
        return true;
      }
      return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each slot owns one bit: 0 souvenir pending 0x1, 1 counter 0x2, 2 acquired count 0x4, 3
    // equipments 0x8, 4 total count 0x10. A true result makes the base class schedule a rebind.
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
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x2 is in none of executeBindings' masks. The counter's own views are updated by
   * executeBindingsOn at the end of each pass.
   */
  private boolean onChangeViewCounter(CountBindingBase ViewCounter, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAcquiredAssyCount(LiveData ViewModelAcquiredAssyCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEquipments(LiveData ViewModelEquipments, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTotalAssyCount(LiveData ViewModelTotalAssyCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Full-rebind bit. The counter is invalidated too, so both refill all their views.
      dirtyFlags = 0x40L;
    }
    viewCounter.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The counter gets the same lifecycle owner so its LiveData bindings observe under the same
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    viewCounter.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    int viewModelIsSouvenirPendingCloudIconIntegerVISIBLEIntegerGONE = 0;
    // The mask is copied and cleared under the lock, so changes that arrive mid-pass set bits for
    // the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CheckInViewModel viewModel = mViewModel;
    Integer viewModelTotalAssyCountD = null;
    LiveData<Integer> viewModelAcquiredAssyCount = null;
    List<EquipmentEntity> viewModelEquipmentsD = null;
    LiveData<Integer> viewModelTotalAssyCount = null;
    LiveData<Boolean> viewModelIsSouvenirPending = null;
    Integer viewModelAcquiredAssyCountD = null;
    LiveData<List<EquipmentEntity>> viewModelEquipments = null;
    boolean viewModelIsSouvenirPendingD = false;

    // 0x7d covers every input bit except the counter's 0x2.
    if ((dirtyFlags & 0x7dL) != 0) {


        // 0x61 is souvenir pending 0x1, view model 0x20 and full rebind 0x40.
        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSouvenirPending
                    viewModelIsSouvenirPending = viewModel.isSouvenirPending();
                }
                // safeUnbox, below, turns a null LiveData or a null value into false. Example:
                // true shows the cloud icon (VISIBLE), while false, null or no view model hides it
                // (GONE).
                updateLiveDataRegistration(0, viewModelIsSouvenirPending);


                // read viewModel.isSouvenirPending.getValue()
                viewModelIsSouvenirPendingD = ViewDataBinding.safeUnbox(viewModelIsSouvenirPending != null ? viewModelIsSouvenirPending.getValue() : null);
            if((dirtyFlags & 0x61L) != 0) {
                if(viewModelIsSouvenirPendingD) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.isSouvenirPending.getValue() ? View.VISIBLE : View.GONE
                viewModelIsSouvenirPendingCloudIconIntegerVISIBLEIntegerGONE = ((viewModelIsSouvenirPendingD) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x64 is acquired count 0x4 plus 0x20 and 0x40. Likewise 0x68 is for equipments 0x8 and
        // 0x70 for total count 0x10.
        if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.acquiredAssyCount
                    viewModelAcquiredAssyCount = viewModel.getAcquiredAssyCount();
                }
                updateLiveDataRegistration(2, viewModelAcquiredAssyCount);


                if (viewModelAcquiredAssyCount != null) {
                    // read viewModel.acquiredAssyCount.getValue()
                    viewModelAcquiredAssyCountD = viewModelAcquiredAssyCount.getValue();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.equipments
                    viewModelEquipments = viewModel.getEquipments();
                }
                updateLiveDataRegistration(3, viewModelEquipments);


                if (viewModelEquipments != null) {
                    // read viewModel.equipments.getValue()
                    viewModelEquipmentsD = viewModelEquipments.getValue();
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalAssyCount
                    viewModelTotalAssyCount = viewModel.getTotalAssyCount();
                }
                updateLiveDataRegistration(4, viewModelTotalAssyCount);


                if (viewModelTotalAssyCount != null) {
                    // read viewModel.totalAssyCount.getValue()
                    viewModelTotalAssyCountD = viewModelTotalAssyCount.getValue();
                }
        }
    }
    // The total count goes to setCount and the acquired count to setPosition. Example: total 10
    // and acquired 3 give setCount(10) and setPosition(3). Either value may be null.
    if ((dirtyFlags & 0x70L) != 0) {

        this.viewCounter.setCount(viewModelTotalAssyCountD);
    }
    // Only on a full rebind: these two sizes do not depend on the view model, so they are set once
    // per invalidation.
    if ((dirtyFlags & 0x40L) != 0) {

        this.viewCounter.setStartSize(24.0F);
        this.viewCounter.setEndSize(48.0F);
    }
    if ((dirtyFlags & 0x64L) != 0) {

        this.viewCounter.setPosition(viewModelAcquiredAssyCountD);
    }
    if ((dirtyFlags & 0x68L) != 0) {

        this.mapView.setAllEquipments(viewModelEquipmentsD);
    }
    if ((dirtyFlags & 0x61L) != 0) {

        this.cloudIconIntegerVISIBLEIntegerGONE.setVisibility(viewModelIsSouvenirPendingCloudIconIntegerVISIBLEIntegerGONE);
    }
    // Runs after the counter's setters above, so its views reflect this pass's values.
    executeBindingsOn(viewCounter);
  }

  @Override
  public void setViewModel(CheckInViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // 0x20 is in all four read masks, so a new view model causes every LiveData to be re-read
      // and re-registered.
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(31);
    requestRebind();
  }

  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it with 0x40.
   */
  public long dirtyFlags = 0xffffffffffffffffL;
  /* dirty flags
      0x1L: viewModel.isSouvenirPending
      0x2L: viewCounter
      0x4L: viewModel.acquiredAssyCount
      0x8L: viewModel.equipments
      0x10L: viewModel.totalAssyCount
      0x20L: viewModel
      0x40L: all bindings
      0x80L: viewModel.isSouvenirPending false
      0x100L: viewModel.isSouvenirPending true
  */

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the view model id is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((CheckInViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
