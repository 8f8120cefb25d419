/*
 * Binds a map layout with no variables and no observed data. It only locates the root, the map
 * image and the marker container, and its binding pass does nothing but clear the single dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.melbenix.dreamlinerexplorer.R;

public class MapBinding extends ImageItemBindingBase {
    /**
     * Maps the untagged map and marker container IDs to slots 1 and 2.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final ConstraintLayout rootLayout2;
    /**
     * Stays at -1 until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.map, 1);
        viewIds.put(R.id.marker_container, 2);
    }

    public MapBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots with no included layouts: the root at 0 and the two views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    // Views are mapped once and handed to the super constructor
    private MapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData is ever registered, so onFieldChange is never
        // given a field to handle.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ConstraintLayout) bindings[2]);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * There are no values to push, so clearing the flag is enough for hasPendingBindings to report
     * false.
     */
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * Reports every variable ID as handled, even though nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
