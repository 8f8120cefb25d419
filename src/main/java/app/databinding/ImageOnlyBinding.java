/*
 * Binds a layout whose only mapped view is one ImageView and which has no variables; it keeps the
 * usual dirty-flag cycle but has nothing to push into the view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.melbenix.dreamlinerexplorer.R;

public class ImageOnlyBinding extends ImageBaseBinding {

    public long dirtyFlags = -1L;

    public ImageOnlyBinding(DataBindingComponent bindingComponent, View view) {
        // With one slot, mapBindings puts the root view at index 0, and that view becomes the
        // marker; 0 observable local fields are declared.
        super(bindingComponent, view, 0, (ImageView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.marker.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Clearing the single bit is all a pass does; no view is updated.
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value and returns true, although nothing is stored.
        return true;
    }
}
