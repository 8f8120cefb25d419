/*
 * Binds a pager screen to one Boolean flag. When the flag is true the next button is visible and
 * the toolbar gone, and when it is false the reverse. setFlag stores the value, ORs bit 1 and
 * requests a rebind. executeBindings clears the mask under the lock and applies both visibilities
 * whenever bit 1 or the full-rebind bit 2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;

public class PagerBinding extends ViewPagerBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // The pager and page indicator carry no binding tag, so they are located by id into slots
        // 3 and 4.
        viewIds.put(R.id.view_pager, 3);
        viewIds.put(R.id.page_indicator, 4);
    }

    public final ConstraintLayout rootLayout;
    // 0x1: flag set, 0x2: full rebind
    public long dirtyFlags = -1L;

    public PagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private PagerBinding(DataBindingComponent bindingComponent, View root, Object[] components) {
        // Local field count 0, because the flag is a plain variable with no observable to track.
        super(bindingComponent, root, 0,
                (PageIndicatorView) components[4], (Button) components[2],
                (Toolbar) components[1], (ViewPager) components[3]
        );
        rootLayout = (ConstraintLayout) components[0];
        rootLayout.setTag(null);
        nextButton.setTag(null);
        toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long _flags;
        synchronized (this) {
            _flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        Boolean flag = this.mFlag;
        int ffButtonVis = 0;
        int preButtonVis = 0;

        if ((_flags & 3L) != 0) {
            // safeUnbox maps a null flag to false, so an unset flag shows the toolbar and hides
            // the next button. For example, true gives next button 0 (visible) and toolbar 8
            // (gone).
            final boolean isTrue = ViewDataBinding.safeUnbox(flag);

            if ((_flags & 3L) != 0) {
                if (isTrue) {
                    _flags |= 0x8L;
                    _flags |= 0x20L;
                } else {
                    _flags |= 0x4L;
                    _flags |= 0x10L;
                }
            }
            ffButtonVis = isTrue ? 0 : 8;
            preButtonVis = isTrue ? 8 : 0;
        }

        if ((_flags & 3L) != 0) {
            nextButton.setVisibility(ffButtonVis);
            toolbar.setVisibility(preButtonVis);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone still satisfies mask 3, so a full rebind applies both visibilities.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setFlag(Boolean flag) {
        this.mFlag = flag;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the flag id is handled. Other ids return false.
        if (BR.flag == variableId) {
            setFlag((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
