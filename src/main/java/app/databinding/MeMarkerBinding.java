/*
 * Binds a layout with no variables: it maps the marker views into the base class, and its
 * executeBindings only clears the pending bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.view.find.MeMarkerDirectionView;

public class MeMarkerBinding extends MeMarkerBaseBinding  {

    /**
     * Maps the four view ids to slots 1 to 4 of the bindings array.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.outer_area, 1);
        VIEW_IDS.put(R.id.inner_area, 2);
        VIEW_IDS.put(R.id.direction, 3);
        VIEW_IDS.put(R.id.marker, 4);
    }

    /**
     * The only bit used, 0x1, is set by invalidateAll and cleared by executeBindings.
     */
    public long mDirtyFlags = -1L;


    public final ConstraintLayout layout;

    public MeMarkerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    // bindings holds the views mapped from the layout, the root at index 0
    private MeMarkerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base as direction 3, inner area 2, marker 4 and outer area 1, matching
        // VIEW_IDS.
        super(bindingComponent, root, 0,
                (MeMarkerDirectionView) bindings[3],
                (ImageView) bindings[2],
                (ImageView) bindings[4],
                (ImageView) bindings[1]);
        this.layout = (ConstraintLayout) bindings[0];
        this.layout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so clearing the bits is all that is needed for hasPendingBindings to
        // return false.
        synchronized(this) {
            this.mDirtyFlags = 0L;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to report.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
