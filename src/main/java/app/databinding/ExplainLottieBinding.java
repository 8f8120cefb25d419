/*
 * Binds a layout of an explanation text and a Lottie animation view that has no data variables;
 * the constructor maps the three views, and the dirty flag only tracks whether the first scheduled
 * rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import jp.melbenix.dreamlinerexplorer.R;

public class ExplainLottieBinding extends LottieEmptyBinding {

    /**
     * Slots 1 and 2 of the mapped views array hold the text and the animation view; slot 0 is the
     * root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_explain, 1);
        sViewsWithIds.put(R.id.lottie_animation_view, 2);
    }
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    public ExplainLottieBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, sViewsWithIds));
    }

    // Receives the views that the public constructor mapped once
    private ExplainLottieBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 0 observed local fields, which is why onFieldChange never marks anything dirty.
        super(dataBindingComponent, view, 0, (LottieAnimationView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Nothing is bound from data, so a rebind only clears the pending state that
        // hasPendingBindings reports.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used; setting it schedules one pass that binds nothing.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
