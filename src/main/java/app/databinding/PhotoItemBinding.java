/*
 * Binds one Photo to an image: setPhoto stores it and sets bit 0x1, invalidateAll sets 0x2, and
 * executeBindings loads the photo's path into the image whenever either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.model.db.Photo;

public class PhotoItemBinding extends PhotoItemBaseBinding  {

    public long mDirtyFlags = -1L;


    public final ConstraintLayout layout;

    public PhotoItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots with no include or id table, so slot 1 is the tagged image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // bindings holds the views mapped from the layout, the root at index 0
    private PhotoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1]);
        this.image.setTag(null);
        this.layout = (ConstraintLayout) bindings[0];
        this.layout.setTag(null);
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
        String photoValuePathImage = null;
        Photo photo = this.photo;
        long photoDirty = dirtyFlags & 0x3L;

        // With no photo the path stays null, and that null is still passed to loadImage.
        if (photoDirty != 0 && photo != null) {
            // read photo.getPath()
            photoValuePathImage = photo.getPath();
        }
        // Example: setPhoto(p) sets 0x1, so photoDirty is non-zero and loadImage gets p.getPath();
        // a later setPhoto(null) loads null.
        if (photoDirty != 0) {
            common.binding.adapter.BindingAdapters.loadImage(this.image, photoValuePathImage);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 drops a pending 0x1 without loss, since the 0x3 mask covers both.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPhoto(Photo Photo) {
        this.photo = Photo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding of property id 21, then schedules the rebind.
        notifyPropertyChanged(21);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.photo is handled; other ids return false.
        if (BR.photo == variableId) {
            setPhoto((Photo) variable);
        } else {
            return false;
        }
        return true;
    }
}
