package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import i.k.d_2;
import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.model.db.Photo;

/**
 * Flags: 0x1 means a new photo, 0x2 a full refresh from j().
 */
public class PhotoItemBinding extends PhotoItemBaseBinding  {

    public long mDirtyFlags = -1L;


    public final ConstraintLayout layout;

    public PhotoItemBinding(d_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 2, null, null));
    }

    // bindings holds the views mapped from the layout, the root at index 0
    private PhotoItemBinding(d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1]);
        this.image.setTag(null);
        this.layout = (ConstraintLayout) bindings[0];
        this.layout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public void c() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String photoValuePathImage = null;
        Photo photo = this.photo;
        long photoDirty = dirtyFlags & 0x3L;

        // A null photo leaves the path null, and the image call below still runs with it.
        if (photoDirty != 0 && photo != null) {
            // read photo.getPath()
            photoValuePathImage = photo.getPath();
        }
        if (photoDirty != 0) {
            l.a.z.a.e0(this.image, photoValuePathImage);
        }
    }

    @Override
    public boolean h() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void j() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        q();
    }

    @Override
    public boolean n(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPhoto(Photo Photo) {
        // The field is set before the flag, so a pass that sees 0x1 reads the new photo.
        this.photo = Photo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        a(21);
        q();
    }

}
