/*
 * Binds a single string to a layout whose root view is the TextView itself. setText stores the
 * value, sets bit 1 and requests a rebind. executeBindings copies and clears the flags under the
 * lock, then writes the text when bit 1 or the invalidate bit 2 is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;

public class TextOnlyBinding extends SingleTextBaseBinding {

    public long dirtyFlags = -1L;

    public TextOnlyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View resultsView) {
        // mapBindings is called with a size of 1, so slot 0, the root view, is the only view and
        // is cast to the TextView.
        super(bindingComponent, resultsView, 0, (TextView) mapBindings(bindingComponent, resultsView, 1, null, null)[0]);

        // Layouts
        this.textView.setTag(null);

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
        String textString;
        // Toggle Status
        synchronized (this) {
            // Copying and clearing under the lock means a setText from another thread during this
            // pass sets its bit on the cleared field, and the next pass picks it up.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Assign Data
        textString = this.mText;
        // Bind Data
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.textView, textString);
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
            // Bit 2 falls inside mask 3, so a full invalidate rewrites the text even when it has
            // never been set.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setText(@Nullable String textValue) {
        this.mText = textValue;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.text == variableId) {
            setText((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
