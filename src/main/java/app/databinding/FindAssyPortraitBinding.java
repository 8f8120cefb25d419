/*
 * Binds a MarkerViewModel to the portrait find screen, with the same views, observed fields and
 * dirty-bit scheme as the landscape variant. The only difference is the counter's text sizes.
 * Changes to six LiveData values or to the view model OR bits into dirtyFlags and request a
 * rebind. executeBindings takes and clears the bits, re-reads the matching LiveData and updates
 * the dependent recycler, map, toolbar, subtitle, image and counter. The included counter binding
 * is invalidated, given the lifecycle owner and rebound together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.marker.ui.FindAssyDpo;
import app.marker.ui.MarkerViewModel;
import app.repository.Resource;
import common.binding.adapter.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.model.db.AssyEntity;
import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity;
import jp.melbenix.dreamlinerexplorer.model.iot.QuuppaResponse;
import jp.melbenix.dreamlinerexplorer.view.find.FindAssyRecyclerView;
import jp.melbenix.dreamlinerexplorer.view.find.FindMapView;

public class FindAssyPortraitBinding extends FindBinding {

    /**
     * The view at slot 0 includes the view_counter layout, and its binding fills slot 7.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Slots 8 to 13 are filled by view id instead of by tag.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Bits 0x1 to 0x20 stand for observed fields 0 to 5 (busy, counter, Quuppa response,
     * equipment, status message, markers). 0x40 means a new view model and 0x80 means a full
     * invalidate. Access happens under synchronized(this).
     */
    public long dirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(14);
        includes.setIncludes(0, new String[]{"view_counter"}, new int[]{7}, new int[]{R.layout.view_counter});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rotation, 8);
        viewsWithIds.put(R.id.check_in_tag_id, 9);
        viewsWithIds.put(R.id.iot_status, 10);
        viewsWithIds.put(R.id.iot_position, 11);
        viewsWithIds.put(R.id.advertise_status, 12);
        viewsWithIds.put(R.id.here, 13);
    }

    public FindAssyPortraitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 14 slots indexed as the tables above describe.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    private FindAssyPortraitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 6 declares observed fields 0 to 5. Each cast must line up with the parent
        // constructor's parameter order.
        super(bindingComponent,
                root,
                6,
                (TextView) bindings[12],
                (FindAssyRecyclerView) bindings[6],
                (TextView) bindings[9],
                (CountBindingBase) bindings[7],
                (ImageView) bindings[5],
                (TextView) bindings[4],
                (ImageButton) bindings[13],
                (TextView) bindings[11],
                (TextView) bindings[10],
                (FindMapView) bindings[1],
                (TextView) bindings[8],
                (Toolbar) bindings[3]);
        // Clears the tags mapBindings relied on to locate each view.
        assyRecycler.setTag(null);
        // Registers the counter as a contained binding of this one.
        setContainedBinding(this.counter);
        image.setTag(null);
        subtitle.setTag(null);
        mapView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        divider = (View) bindings[2];
        divider.setTag(null);
        toolbar.setTag(null);
        // Allows DataBindingUtil.getBinding(root) to find this binding.
        root.setTag(R.id.dataBinding, this);
        // Starts with 0x80 so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        QuuppaResponse quuppa = null;
        List<FindAssyDpo> markers = null;
        String statusMessage = null;
        String name = null;
        int size = 0, acquiredAssyCount = 0;
        float subtitleErrorPadding = 0.0f;
        int imageVisibility = 0, subtitleVisibility = 0;
        // The flags are copied and zeroed in one locked step, so bits set during the pass survive
        // for the next rebind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MarkerViewModel viewModel = this.mViewModel;
        // 0xfd excludes only 0x2, so the view-model reads run for every bit except the counter's.
        if ((0xfdL & dirtyFlags) != 0) {
            // Each group mask combines its own field bit with 0x40 and 0x80. Here 0xc1 is busy
            // plus view model plus setup, so a new view model refreshes every group.
            if ((0xc1L & dirtyFlags) != 0) {
                LiveData<Boolean> busy = viewModel != null ? viewModel.getBusy() : null;
                // Registers busy as local field 0, so a later change to it calls onFieldChange(0,
                // ...). Passing null when the view model is absent drops the old observer.
                updateLiveDataRegistration(0, busy);
                Boolean busyValue = busy != null ? busy.getValue() : null;
                // A null Boolean unboxes to false.
                boolean isBusy = safeUnbox(busyValue);
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (isBusy) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                    }
                }
                // Busy gives the find_error_padding_gone padding and a VISIBLE image; not busy
                // gives find_error_padding and a GONE image.
                subtitleErrorPadding = isBusy ? subtitle.getResources().getDimension(R.dimen.find_error_padding_gone) : subtitle.getResources().getDimension(R.dimen.find_error_padding);
                imageVisibility = isBusy ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData<Resource<QuuppaResponse>> quuppaResponse = viewModel != null ? viewModel.getQuuppaResponse() : null;
                updateLiveDataRegistration(2, quuppaResponse);
                Resource<QuuppaResponse> resource = quuppaResponse != null ? quuppaResponse.getValue() : null;
                // Any missing link in view model, LiveData or Resource leaves quuppa null for the
                // map view.
                quuppa = resource != null ? resource.response : null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<EquipmentEntity> equipment = viewModel != null ? viewModel.getEquipment() : null;
                updateLiveDataRegistration(3, equipment);
                EquipmentEntity entity = equipment != null ? equipment.getValue() : null;
                // Missing equipment leaves name null and both counts 0. For example, 8 assies with
                // 3 acquired pass count 8 and position 3 to the counter.
                List<AssyEntity> assies = entity != null ? entity.getAssies() : null;
                name = entity != null ? entity.getName() : null;
                acquiredAssyCount = entity != null ? entity.getAcquiredAssyCount() : 0;
                size = assies != null ? assies.size() : 0;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<String> statusMessageData = viewModel != null ? viewModel.getStatusMessage() : null;
                updateLiveDataRegistration(4, statusMessageData);
                statusMessage = statusMessageData != null ? statusMessageData.getValue() : null;
                // Subtitle visibility follows the message: GONE when null, VISIBLE otherwise.
                boolean statusMessageIsNull = statusMessage == null;
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (statusMessageIsNull) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                subtitleVisibility = statusMessageIsNull ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData<List<FindAssyDpo>> markersData = viewModel != null ? viewModel.getMarkers() : null;
                updateLiveDataRegistration(5, markersData);
                // May be null; it is passed on unchanged.
                markers = markersData != null ? markersData.getValue() : null;
            }
        }
        // Recycler and map receive the same marker list.
        if ((0xe0L & dirtyFlags) != 0) {
            assyRecycler.setAssies(markers);
            mapView.setAssies(markers);
        }
        if ((0xc8L & dirtyFlags) != 0) {
            this.counter.setCount(size);
            this.counter.setPosition(acquiredAssyCount);
            toolbar.setTitle(name);
        }
        // The 0x80-only block sets the portrait counter sizes 20 and 40 and the divider gradient.
        // It runs at setup and after invalidateAll, not on a view-model change.
        if ((0x80L & dirtyFlags) != 0) {
            this.counter.setStartSize(20.0f);
            this.counter.setEndSize(40.0f);
            // The gradient colour comes from the black resource, resolved through the divider.
            BindingAdapters.setGradientBackground(divider, ViewDataBinding.getColorFromResource(divider, R.color.black), 0x33, 0);
        }
        if ((0xc1L & dirtyFlags) != 0) {
            image.setVisibility(imageVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setPadding(subtitle, subtitleErrorPadding);
        }
        if ((0xd0L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(subtitle, statusMessage);
            subtitle.setVisibility(subtitleVisibility);
        }
        if ((0xc4L & dirtyFlags) != 0) {
            mapView.setQuuppa(quuppa);
        }
        // Flushes the counter after its setters, so its views update in this pass.
        executeBindingsOn(this.counter);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending whenever this binding or the included counter still has dirty bits.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (counter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags: 0x80 by itself matches every group mask.
            dirtyFlags = 0x80L;
        }
        // Also invalidates the counter, so its own views rebind.
        counter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case sets bit 1 shifted by localFieldId when fieldId is 0. A true result makes the
        // caller request a rebind, and false does not.
        switch (localFieldId) {
            case 0:
                LiveData busy = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            case 1:
                CountBindingBase counterBinding = (CountBindingBase) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            case 2:
                LiveData quuppaResponse = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            case 3:
                LiveData equipment = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            case 4:
                LiveData statusMessage = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            case 5:
                LiveData markers = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The counter's LiveData observers need the same lifecycle owner to receive updates.
        counter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable MarkerViewModel viewModel) {
        // executeBindings reads this field. 0x40 forces every view-model group to re-read.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only BR.viewModel and returns false for any other id.
        if (BR.viewModel == variableId) {
            setViewModel((MarkerViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
