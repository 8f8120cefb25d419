/*
 * Binds a splash screen whose single Bitmap variable drives both the image view and the progress
 * bar. setImage stores the bitmap, marks bit 0x1 and schedules a rebind. executeBindings then
 * shows the progress bar while the bitmap is null, hides it once a bitmap is present, and passes
 * the same value to the image view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;

public class SplashImageBindingImpl extends SplashImageBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // Only the views that are not updated are listed here; the root, image view and progress
        // bar come from binding tags in slots 0 to 2.
        VIEW_IDS.put(R.id.guide_start, 3);
        VIEW_IDS.put(R.id.guide_end, 4);
        VIEW_IDS.put(R.id.title, 5);
        VIEW_IDS.put(R.id.caption, 6);
        VIEW_IDS.put(R.id.space, 7);
        VIEW_IDS.put(R.id.skip_check_in, 8);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public SplashImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }
    private SplashImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.Space) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.progress.setTag(null);
        this.imageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full pass and bit 0x1 records a new image; executeBindings
                // tests both with mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setImage(android.graphics.Bitmap image) {
        this.mImage = image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property callbacks are told first, and the actual view update waits for the scheduled
        // rebind.
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.Bitmap image = mImage;
        int imageProgressVISIBLEIntVISIBLE = 0;
        boolean imageNull = false;

        // For example, setImage(null) leaves the flags at 0x1, so this branch runs with imageNull
        // true, the progress bar becomes VISIBLE and the image view is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                imageNull = (image) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(imageNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // the progress bar stays visible until an image is set
                imageProgressVISIBLEIntVISIBLE = ((imageNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.progress.setVisibility(imageProgressVISIBLEIntVISIBLE);
            // A null bitmap is passed through unchanged, which empties the image view.
            this.imageView.setImageBitmap(image);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, telling the caller this layout has no such
        // variable.
        if (BR.image == variableId) {
            setImage((android.graphics.Bitmap) variable);
        } else {
            return false;
        }
        return true;
    }
}
