/*
 * Binds a completion layout that has no variables. The constructor maps a two-slot array, clears
 * the root's tag and schedules one rebind, and executeBindings only clears the dirty flags because
 * no view value depends on data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import jp.melbenix.dreamlinerexplorer.R;

public class CompleteBindingImpl extends CompleteBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // The text view takes slot 1 by id; the root takes slot 0 from its binding tag.
        VIEW_IDS.put(R.id.text_complete, 1);
    }

    public CompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }
    private CompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks a pending pass, and nothing in this class sets any other bit.
                mDirtyFlags = 0x1L;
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
    public void executeBindings() {
        synchronized(this) {
            // No views are updated, so clearing the flags is all that makes hasPendingBindings
            // report false again.
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id without storing anything.
        return true;
    }
}
