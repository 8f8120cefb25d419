/*
 * Shows or hides an empty-state text next to a view pager, based on the check-in summaries list of
 * a CheckInViewModel. mDirtyFlags uses bit 1 for a change of that LiveData, bit 2 for a new model
 * and bit 4 for invalidateAll. Any of these makes executeBindings re-register the observer, read
 * the list and set the text's visibility. The toolbar, view pager and page indicator are only
 * handed to the base class and are not bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import app.passport.CheckInViewModel;

import com.rd.PageIndicatorView;

import java.util.List;

import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;
import androidx.databinding.DataBindingComponent;

public class ToolbarViewPagerBinding extends PagerIndicatorBinding {

    /**
     * Maps the toolbar, view pager and page indicator ids to slots 2 to 4 of the view array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final TextView emptyText;

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.page_indicator, 4);
    }

    public ToolbarViewPagerBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    // Receives the views that were looked up once from the layout.
    private ToolbarViewPagerBinding(DataBindingComponent component, View root, Object[] bindings) {
        // A local field count of 1 gives one observer slot, used for the summaries LiveData.
        super(component, root, 1, (PageIndicatorView)bindings[4], (Toolbar)bindings[2], (ViewPager)bindings[3]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.emptyText = (TextView)bindings[1];
        this.emptyText.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CheckInViewModel pagerModel = this.mPagerModel;
        int emptyVisibility = 0;
        // Mask 7 covers all three bits, so any change re-reads the list.
        long modelDirty = dirtyFlags & 7L;
        if (modelDirty != 0L) {
            List summaries = null;
            LiveData summariesData;
            if (pagerModel != null) {
                summariesData = pagerModel.getCheckInSummaries();
            } else {
                summariesData = null;
            }

            // Observes the summaries LiveData under local field 0, replacing the earlier
            // registration when the model changes.
            this.updateLiveDataRegistration(0, summariesData);
            if (summariesData != null) {
                summaries = (List)summariesData.getValue();
            }

            // The empty text is shown (0) only for a non-null, empty list. A null list, as before
            // any value exists, or a list with entries hides it (8). For example, an empty list
            // gives 0 and a list of two summaries gives 8.
            boolean empty;
            if (summaries != null) {
                empty = summaries.isEmpty();
            } else {
                empty = false;
            }

            if (modelDirty != 0L) {
                if (empty) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            if (!empty) {
                emptyVisibility = 8;
            }
        }

        if ((dirtyFlags & 7L) != 0L) {
            this.emptyText.setVisibility(emptyVisibility);
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onChangePagerModelCheckInSummaries((LiveData)object, fieldId);
        }
    }

    /**
     * Only fieldId 0, the id LiveData changes arrive with, sets bit 1 and leads to a rebind.
     */
    private boolean onChangePagerModelCheckInSummaries(LiveData summariesData, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 lies inside mask 7, so the next pass re-reads the list.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public void setPagerModel(CheckInViewModel pagerModel) {
        this.mPagerModel = pagerModel;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        // Notifies listeners under property id 31 before scheduling the rebind.
        this.notifyPropertyChanged(31);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setPagerModel((CheckInViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
