/*
 * Applies fixed resource colors to a collapsing app-bar list layout and never reads a view model
 * value. The constructor maps the inflated tree into a ten-slot array, passes those views to
 * CoordinatorBaseBinding, clears their binding tags and calls invalidateAll. The single dirty bit
 * that invalidateAll sets makes the next executeBindings paint the gradient and the toolbar
 * colors. mDirtyFlags, guarded by the binding's own monitor, is the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.subject2.SubjectViewModel;
import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;

public class AppBarListBinding extends CoordinatorBaseBinding {

    /**
     * Maps layout ids to slots 3 to 9 of the binding array; slots 0 to 2 are not listed because
     * mapBindings fills them from the views' binding tags instead.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.app_bar_layout, 3);
        VIEW_IDS.put(R.id.collapsing_layout, 4);
        VIEW_IDS.put(R.id.constraint_header, 5);
        VIEW_IDS.put(R.id.guide_start, 6);
        VIEW_IDS.put(R.id.guide_end, 7);
        VIEW_IDS.put(R.id.title, 8);
        VIEW_IDS.put(R.id.list, 9);
    }
    public final View mainView;

    public AppBarListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
    }
    private AppBarListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are reserved, since nothing in this layout watches LiveData or
        // observables.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (jp.melbenix.dreamlinerexplorer.view.common.TitleFadeToolbar) bindings[2]
            );
        this.coordinator.setTag(null);
        this.mainView = (android.view.View) bindings[1];
        this.mainView.setTag(null);
        this.toolbar.setTag(null);
        // Registering the binding on the root lets a later lookup of the root return this instance
        // instead of building a new binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit this class sets and tests, and it means every static
                // color must be applied.
                mDirtyFlags = 0x2L;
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
        // No observable slots were requested, so no change notification reaches this method.
        return false;
    }

    @Override
    public void setViewModel(SubjectViewModel viewModel) {
        // nothing in this layout depends on the view model
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a flag set while views are being updated
            // waits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The colors are resolved from resources against each view, so one pass is enough;
            // afterwards the flag stays clear until invalidateAll runs again.
            common.binding.adapter.BindingAdapters.setGradientBackground(this.mainView, ViewDataBinding.getColorFromResource(mainView, R.color.link), 0, 255);
            common.binding.adapter.BindingAdapters.setToolbarIconColor(this.toolbar, ViewDataBinding.getColorFromResource(toolbar, R.color.white));
            this.toolbar.setOriginalTitleTextColor(ViewDataBinding.getColorFromResource(toolbar, R.color.white));
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((SubjectViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
