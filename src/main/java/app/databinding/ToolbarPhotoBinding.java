/*
 * Binds a toolbar layout with an included image layout to a QrCodeViewModel and shows the merged
 * bitmap from its LiveData. The bits are 0x1 for a merged-bitmap change, 0x4 for a new view model
 * and 0x8 for a full refresh, and the read-and-apply step runs for any of them (0xd).
 * Invalidation, pending checks and the lifecycle owner are passed on to the included binding, and
 * executeBindings ends by running the child's bindings.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.factory.QrCodeViewModel;
import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;

public class ToolbarPhotoBinding extends ToolbarBaseBinding2 {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_TO_INDEX;

    static {
        // Three binding slots: the root at 0, the included view_check_in binding at 1, and the
        // toolbar, found by its id rather than a tag, at 2.
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0, new String[] {"view_check_in"}, new int[] {1}, new int[] {R.layout.view_check_in});
        VIEW_ID_TO_INDEX = new SparseIntArray();
        VIEW_ID_TO_INDEX.put(R.id.toolbar, 2);
    }

    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public ToolbarPhotoBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, INCLUDES, VIEW_ID_TO_INDEX));
    }

    private ToolbarPhotoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 2 is the count of observable local fields; slot 1 becomes viewCheckIn and slot 2 the
        // toolbar.
        super(bindingComponent, view, 2,
                (SplashImageBinding) bindings[1],
                (Toolbar) bindings[2]);
        // Links the child so that rebinds it requests are routed through this binding.
        setContainedBinding(this.viewCheckIn);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the pending bits with 0x8, which is inside the 0xd mask, and invalidates
            // the child, so both redo their work on the next pass.
            this.dirtyFlags = 0x8L;
        }
        viewCheckIn.invalidateAll();

        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change that lands during the pass is kept
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        QrCodeViewModel viewModel = this.mViewModel;
        Bitmap mergedBitmapValueBitmap = null;

        if ((dirtyFlags & 0xdL) != 0L) {
            LiveData<Bitmap> mergedBitmap = null;
            if (viewModel != null) {
                mergedBitmap = viewModel.getMergedBitmap();
            }
            // Observes the merged bitmap under local id 0. With no view model, null is registered,
            // the bitmap stays null and the child's image is cleared.
            updateLiveDataRegistration(0, mergedBitmap);

            if (mergedBitmap != null) {
                mergedBitmapValueBitmap = mergedBitmap.getValue();
            }
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            viewCheckIn.setImage(mergedBitmapValueBitmap);
        }
        // The child's bindings run here, after setImage, so the image given above is applied in
        // this same pass.
        executeBindingsOn(viewCheckIn);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts as pending for this binding.
        if (viewCheckIn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the child's LiveData observations use the same lifecycle.
        viewCheckIn.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(QrCodeViewModel ViewModel) {
        // Sets 0x4 so the next pass moves the LiveData registration to the new model's merged
        // bitmap.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // 31 is the generated id of the bound variable
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A whole-object change (fieldId 0) on local id n sets bit 1<<n and returns true, so a
        // rebind is scheduled; anything else returns false.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((QrCodeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
