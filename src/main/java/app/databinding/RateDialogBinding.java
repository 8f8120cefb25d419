/*
 * Binds a dialog layout with no variables: the constructor hands the icon, buttons, description
 * and guidelines to the base class, and executeBindings only clears the pending bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import jp.melbenix.dreamlinerexplorer.R;

public class RateDialogBinding extends ButtonPairBinding  {

    /**
     * Maps the six view ids to slots 1 to 6 of the bindings array.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.guide_start, 1);
        VIEW_IDS.put(R.id.guide_end, 2);
        VIEW_IDS.put(R.id.app_icon, 3);
        VIEW_IDS.put(R.id.description, 4);
        VIEW_IDS.put(R.id.close, 5);
        VIEW_IDS.put(R.id.rate, 6);
    }

    /**
     * Only bit 0x1 is used; invalidateAll sets it and executeBindings clears it.
     */
    public long mDirtyFlags = -1L;


    public final CardView card;

    public RateDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    // bindings holds the views mapped from the layout, the root at index 0
    private RateDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments by slot: app icon 3, close 5, description 4, guide end 2, guide start 1, rate
        // 6.
        super(bindingComponent, root, 0,
                (ImageView) bindings[3],
                (Button) bindings[5],
                (TextView) bindings[4],
                (Guideline) bindings[2],
                (Guideline) bindings[1],
                (Button) bindings[6]);
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 0x1 and requests a pass, which clears it again since nothing is bound.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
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
        // No observable fields are registered, so this returns false and asks for no rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
