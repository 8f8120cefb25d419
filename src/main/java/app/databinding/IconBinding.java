/*
 * Binds a title string to an icon image. setTitle stores the string in the parent's mTitle, sets
 * bit 0x1 and requests a rebind, and executeBindings passes the string to
 * BindingAdapters.loadImage for the single ImageView. invalidateAll sets bit 0x2 instead. The
 * binding maps two views by tag and has no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import common.binding.adapter.BindingAdapters;
import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;

public class IconBinding extends TitleBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView icon;
    public long dirtyFlags = -1L;

    public IconBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots, 0 for the root layout and 1 for the icon, with no include or id table.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        icon = (ImageView) bindings[1];
        icon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock, so a setTitle during the pass triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = this.mTitle;
        // 0x3 covers setTitle (0x1) and invalidateAll (0x2). For example, right after construction
        // the flags are 0x2, so loadImage runs with mTitle, which is still null if no title has
        // been set.
        if ((0x3L & dirtyFlags) != 0) {
            BindingAdapters.loadImage(icon, title);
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
            // Assigning 0x2 is enough, since that bit alone passes the 0x3 test.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only BR.title and returns false for any other id.
        if (BR.title == variableId) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
