/*
 * Binds a primary string and an optional secondary string to two labels, and hides the secondary
 * label when its text is null. Each setter stores its value, sets its own dirty bit (1 for
 * primary, 2 for secondary), notifies listeners and requests a rebind. executeBindings copies and
 * clears the flags under the lock, then updates only the labels whose bit, or the invalidate bit
 * 4, is set. The views are found by tag: slot 0 is the root, 1 the primary label and 2 the
 * secondary label.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;

public class DetailTextBinding extends TwoTextBaseBinding {

    public long dirtyFlags = -1L;

    public DetailTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View resultsView) {
        this(bindingComponent, resultsView, mapBindings(bindingComponent, resultsView, 3, null, null));
    }

    private DetailTextBinding(DataBindingComponent bindingComponent, View resultsView, Object[] bindings) {
        // Slot 2 is passed as the secondary label and slot 1 as the primary label, matching the
        // TwoTextBaseBinding parameter order.
        super(bindingComponent, resultsView, 0, (TextView) bindings[2], (TextView) bindings[1], (ConstraintLayout) bindings[0]);

        // Layouts
        this.secondaryLabel.setTag(null);
        this.primaryLabel.setTag(null);
        this.viewRoot.setTag(null);

        // Mark As Attached
        resultsView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Status Variables
        long dirtyFlags;
        // Tmp
        String primaryText;
        String secondaryText;
        boolean noSecondary = false;
        int numberAtSignVisibility = 0;
        // Toggle Status
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Assign Data
        primaryText = this.mPrimaryText;
        secondaryText = this.mSecondaryText;
        // Bind Data
        if ((dirtyFlags & 6L) != 0L) {
            // Only null counts as missing, so an empty string leaves the label visible.
            noSecondary = secondaryText == null;
        }
        // Calculate Bindings
        if ((dirtyFlags & 6L) != 0L) {
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= noSecondary ? 16L /*[TRUE]*/ : 8L;
            }
            numberAtSignVisibility = (noSecondary) ? 8 : 0;
        }
        // Bind Calculation
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.secondaryLabel, secondaryText);
            this.secondaryLabel.setVisibility(numberAtSignVisibility);
        }
        // Mask 5 is primary (1) or invalidate (4), so changing only the secondary text leaves the
        // primary label untouched.
        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.primaryLabel, primaryText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside both masks 6 and 5, so a full invalidate rewrites both labels.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setSecondaryText(@Nullable String secondaryText) {
        this.mSecondaryText = secondaryText;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void setPrimaryText(@Nullable String primaryText) {
        this.mPrimaryText = primaryText;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches on the variable id. Any id other than these two returns false.
        if (BR.secondaryText == variableId) {
            setSecondaryText((String) variable);
        } else if (BR.primaryText == variableId) {
            setPrimaryText((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
