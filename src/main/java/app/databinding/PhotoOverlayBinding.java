/*
 * Binds a layout that wraps an included image layout, pushing the bitmap from a QrViewModel's
 * LiveData into the child binding. The bits are 0x1 for a bitmap change, 0x4 for a new view model
 * and 0x8 for a full refresh; executeBindings acts when any of them is set (mask 0xd) and then
 * lets the child run its own bindings. invalidateAll, hasPendingBindings and setLifecycleOwner
 * also reach the child, so parent and child stay in step.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.tutorial.QrViewModel;
import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;

public class PhotoOverlayBinding extends PhotoBaseBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        // IncludedLayouts is sized for the two binding slots: the root in slot 0 includes
        // view_check_in, and its binding lands in slot 1.
        INCLUDES = new ViewDataBinding.IncludedLayouts(2);
        INCLUDES.setIncludes(0, new String[] {"view_check_in"}, new int[] {1}, new int[] {R.layout.view_check_in});
    }

    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public PhotoOverlayBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, INCLUDES, null));
    }

    private PhotoOverlayBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 2 is the number of observable local fields; setContainedBinding links the child so that
        // rebinds it requests go through this binding.
        super(bindingComponent, view, 2, (SplashImageBinding) bindings[1]);
        setContainedBinding(this.content);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so a caller waiting for settled
        // bindings waits for the child too.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with 0x8 and invalidates the child as well, so both redo
            // all their work on the next pass.
            this.dirtyFlags = 0x8L;
        }
        content.invalidateAll();

        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the child's own LiveData observations follow the same
        // lifecycle.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(QrViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // 31 is the generated id of the bound variable
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        QrViewModel viewModel = this.mViewModel;
        Bitmap bitmapsLiveDataBitmap = null;
        // 0xd means a bitmap change, a new view model or a full refresh. A missing view model or a
        // LiveData with no value yet yields null, which is passed to the child as it is.
        if ((dirtyFlags & 0xdL) != 0L) {
            LiveData bitmapsLiveData = null;
            if (viewModel != null) {
                bitmapsLiveData = viewModel.getBitmaps();
            }
            updateLiveDataRegistration(0, bitmapsLiveData);

            if (bitmapsLiveData != null) {
                bitmapsLiveDataBitmap = (Bitmap) bitmapsLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            content.setImage(bitmapsLiveDataBitmap);
        }
        // Runs the child's bindings in this same pass, after setImage, so the image set just above
        // is applied now.
        executeBindingsOn(content);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            setViewModel((QrViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
