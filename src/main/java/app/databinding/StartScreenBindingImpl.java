/*
 * Binds a start screen whose one String variable is handed to BindingAdapters.loadImage for the
 * icon, while the title text view is mapped but never written. setTitle marks bit 0x1 and
 * schedules a rebind. executeBindings reloads the icon whenever that bit or the full-pass bit 0x2
 * is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;

public class StartScreenBindingImpl extends StartScreenBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // The title and start button are found by id in slots 2 and 3; the root and icon arrive
        // through binding tags in slots 0 and 1.
        VIEW_IDS.put(R.id.title, 2);
        VIEW_IDS.put(jp.melbenix.dreamlinerexplorer.R.id.start, 3);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public StartScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }
    private StartScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.icon.setTag(null);
        root.setTag(jp.melbenix.dreamlinerexplorer.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setTitle(java.lang.String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Callbacks hear about the change right away; the icon changes only when the rebind runs.
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null title still reaches loadImage, for example after setTitle(null), so the
            // adapter decides what an empty source shows.
            common.binding.adapter.BindingAdapters.loadImage(this.icon, title);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for unknown ids so the caller can tell that this layout has no such
        // variable.
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        } else {
            return false;
        }
        return true;
    }
}
