/*
 * Binds the find-map layout, which has no variables or observed fields. It maps the root
 * ConstraintLayout and five views found by id into the parent's fields. Its rebind cycle only
 * manages a dirty bit: invalidateAll sets 0x1 and requests a rebind, hasPendingBindings reports
 * true while any bit is set, and executeBindings resets the flags to zero without touching any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.view.find.MeMarkerView;
import jp.melbenix.dreamlinerexplorer.view.find.PopupMarkerView;

public class FindMapBinding extends MarkerBinding2 {

    @Nullable
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        // Slots 1 to 5 are filled by view id, and slot 0 is the root layout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.map, 1);
        viewsWithIds.put(R.id.marker_container, 2);
        viewsWithIds.put(R.id.popup_marker, 3);
        viewsWithIds.put(R.id.me_marker, 4);
        viewsWithIds.put(R.id.debug, 5);
    }

    public FindMapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A 6-slot array with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    private FindMapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 0 observed local fields, matching onFieldChange, which always returns false.
        super(bindingComponent,
                root,
                0,
                (TextView) bindings[5],
                (ImageView) bindings[1],
                (FrameLayout) bindings[2],
                (MeMarkerView) bindings[4],
                (PopupMarkerView) bindings[3]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no values to push; clearing the flags simply ends the pending state.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id without storing anything.
        return true;
    }
}
