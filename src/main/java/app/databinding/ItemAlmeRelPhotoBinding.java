/*
 * Binds one cell of the photo row from two variables, the photo and the list item. Each setter
 * stores its variable, sets its dirty bit under the lock and asks for a rebind. executeBindings
 * later takes and clears all bits at once and, if any was set, reloads the image. setVariable
 * routes the generic BR ids to the two setters. invalidateAll forces a full bind, which the
 * constructor runs once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import common.binding.adapter.BindingAdapters;
import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.model.db.Photo;
import jp.melbenix.dreamlinerexplorer.view.almerel.AlmeRelPhotoRecyclerView.PhotoListItem;

/**
 * Binds one cell of the assy's photo row: a photo, or the camera or album tile. Dirty bits: 1
 * photo, 2 item, 4 full invalidate.
 */
public class ItemAlmeRelPhotoBinding extends PhotoItemBinding2 {

    public final ImageView image;
    /**
     * Starts at -1 so every bit counts as dirty until the constructor's invalidateAll sets it to
     * 4.
     */
    private long mDirtyFlags = -1L;

    public ItemAlmeRelPhotoBinding(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped from the root: slot 0 is the ConstraintLayout root and slot 1 the
        // image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemAlmeRelPhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]);
        this.root.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPhoto(Photo photo) {
        this.mPhoto = photo;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.photo);
        requestRebind();
    }

    @Override
    public void setItem(PhotoListItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.item);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PhotoListItem item = mItem;
        Photo photo = mPhoto;
        // 7 is 1|2|4, so a new photo, a new item or a full invalidate each rebind the image.
        if ((dirtyFlags & 7L) != 0) {
            // A recycled cell may still hold the photo of an earlier item: only a photo item shows it.
            BindingAdapters.loadImage(this.image, item instanceof PhotoListItem.Photo && photo != null ? photo.getPath() : null);
            // The camera and album tiles are singletons compared by identity; their drawable is
            // set after loadImage, so it is the last image the view receives.
            if (item == PhotoListItem.CameraListItem.INSTANCE) {
                this.image.setImageResource(R.drawable.ic_camera);
            } else if (item == PhotoListItem.AlbumListItem.INSTANCE) {
                this.image.setImageResource(R.drawable.ic_album);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.photo == variableId) {
            setPhoto((Photo) variable);
        } else if (BR.item == variableId) {
            setItem((PhotoListItem) variable);
        } else {
            // Returning false for ids this layout does not use tells the caller the variable was
            // not taken.
            return false;
        }
        return true;
    }
}
