/*
 * Binds a collapsing header screen to an AssemblyViewModel. The constructor maps the layout's
 * views once and schedules a full rebind. Setters and LiveData callbacks OR bits into mDirtyFlags,
 * and executeBindings later reads and clears those bits to push only the affected values into the
 * views. Two LiveData sources are observed: the sub-assembly in slot 0 supplies title, image, note
 * and video link, and the assembly in slot 1 supplies the name. The view model's sub-assembly id
 * feeds the image's transition name, and every flag read or write holds the lock on this object.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.di.repository.AssemblyViewModel;
import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.model.db.AssyEntity;
import jp.melbenix.dreamlinerexplorer.model.db.SubAssyEntity;
import jp.melbenix.dreamlinerexplorer.view.common.TitleFadeToolbar;
import common.binding.adapter.BindingAdapters;

public class CollapsingHeaderBinding extends SubjectCardBaseBinding {

    /**
     * Maps view ids that are not otherwise bound to their slot in the mapped views array; slots 8
     * to 12 hold the collapsing toolbar and the four guidelines passed to the base constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapsing_toolbar, 8);
        sViewsWithIds.put(R.id.guide_start_header, 9);
        sViewsWithIds.put(R.id.guide_end_header, 10);
        sViewsWithIds.put(R.id.guide_start, 11);
        sViewsWithIds.put(R.id.guide_end, 12);
    }

    public final View headerView;
    public final CoordinatorLayout rootLayout;
    // Bit 1: sub-assy data, bit 2: assy data, bit 4: view model, bit 8: full rebind
    public long mDirtyFlags;

    public CollapsingHeaderBinding(DataBindingComponent dataBindingComponent, View view) {
        // 13 is the size of the views array, slots 0 to 12, which the private constructor indexes.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, null, sViewsWithIds));
    }

    // Receives the views that the public constructor mapped once
    private CollapsingHeaderBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 2 is the count of observed local fields, matching the LiveData slots 0 and 1 registered
        // in executeBindings.
        super(dataBindingComponent, view, 2, (TextView) bindings[6], null, (CollapsingToolbarLayout) bindings[8], (Guideline) bindings[12], (Guideline) bindings[10], (Guideline) bindings[11], (Guideline) bindings[9], (ImageButton) bindings[2], null, (TextView) bindings[7], (ImageView) bindings[1], (TextView) bindings[3], (androidx.appcompat.widget.Toolbar) bindings[5]);
        this.mDirtyFlags = -1;
        // The tags were only needed by mapBindings to locate each view, so they are cleared once
        // the views are held in fields.
        this.nameText.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerView = (View) bindings[4];
        this.headerView.setTag(null);
        this.youtubeButton.setTag(null);
        this.noteText.setTag(null);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.toolbar.setTag(null);
        // Lets this binding be looked up again from its root view.
        view.setTag(R.id.dataBinding, this);
        // Replaces the all-bits value set above with the full-rebind bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a bit set while the views are being updated stays
        // in mDirtyFlags and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AssemblyViewModel assemblyViewModel = this.mViewModel;
        String title;
        String transitionName;
        int youtubeVisibility;
        String youtubeUrl;
        String name;
        String note;
        String imageUrl;
        // Masks: 13 is sub-assy, view model or full rebind; 14 is assy, view model or full rebind;
        // 12 is view model or full rebind. Example: a sub-assy change alone gives flags 1, so only
        // the 13 branch runs and the name text is left untouched.
        if ((15 & dirtyFlags) != 0) {
            if ((dirtyFlags & 13) != 0) {
                LiveData subAssyData;
                if (assemblyViewModel != null) {
                    subAssyData = assemblyViewModel.getSubAssy();
                } else {
                    subAssyData = null;
                }
                // Registering on every pass moves the observer to the new LiveData after
                // setViewModel, and passing null drops it, so later changes reach onFieldChange
                // with local id 0.
                updateLiveDataRegistration(0, subAssyData);
                SubAssyEntity subAssyEntity = subAssyData != null ? (SubAssyEntity) subAssyData.getValue() : null;
                // A null view model, LiveData or value all end in null strings, which then clear
                // the bound views.
                if (subAssyEntity != null) {
                    title = subAssyEntity.getTitle();
                    imageUrl = subAssyEntity.getImageUrl();
                    youtubeUrl = subAssyEntity.getYoutubeUrl();
                    note = subAssyEntity.getNote();
                } else {
                    note = null;
                    title = null;
                    imageUrl = null;
                    youtubeUrl = null;
                }
                boolean hasYoutubeUrl = youtubeUrl != null;
                if ((dirtyFlags & 13) != 0) {
                    dirtyFlags = hasYoutubeUrl ? dirtyFlags | 32 : dirtyFlags | 16;
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so the video button shows only when the
                // entity has a link.
                youtubeVisibility = hasYoutubeUrl ? 0 : 8;
            } else {
                // Placeholders only; the writes guarded by the same mask are skipped, so these
                // values never reach a view.
                note = null;
                title = null;
                youtubeVisibility = 0;
                imageUrl = null;
                youtubeUrl = null;
            }
            if ((dirtyFlags & 14) != 0) {
                LiveData assyData;
                if (assemblyViewModel != null) {
                    assyData = assemblyViewModel.getAssy();
                } else {
                    assyData = null;
                }
                updateLiveDataRegistration(1, assyData);
                AssyEntity assyEntity = assyData != null ? (AssyEntity) assyData.getValue() : null;
                if (assyEntity != null) {
                    name = assyEntity.getName();
                } else {
                    name = null;
                }
            } else {
                name = null;
            }
            if ((dirtyFlags & 12) != 0) {
                // Without a view model the id is 0, and the transition name is still formatted
                // with 0.
                int subAssyId = assemblyViewModel != null ? assemblyViewModel.getSubAssyId() : 0;
                transitionName = this.imageView.getResources().getString(R.string.transition_image_id, Integer.valueOf(subAssyId));
            } else {
                transitionName = null;
            }
        } else {
            youtubeUrl = null;
            imageUrl = null;
            title = null;
            note = null;
            transitionName = null;
            youtubeVisibility = 0;
            name = null;
        }
        // Each write uses the same mask as the value it reads, so a value left null because its
        // branch was skipped never overwrites a view.
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.nameText, name);
        }
        // Only the full-rebind bit applies the gradient and toolbar colours, since they come from
        // resources and not from the view model.
        if ((8 & dirtyFlags) != 0) {
            BindingAdapters.setGradientBackground(this.headerView, ViewDataBinding.getColorFromResource(this.headerView, R.color.black), 128, 0);
            BindingAdapters.setToolbarIconColor((TitleFadeToolbar) this.toolbar, ViewDataBinding.getColorFromResource(this.toolbar, R.color.white));
            ((TitleFadeToolbar) this.toolbar).setOriginalTitleTextColor(ViewDataBinding.getColorFromResource(this.toolbar, R.color.white));
        }
        if ((dirtyFlags & 13) != 0) {
            // setContentDescription needs API 4; on older platforms the descriptions are skipped
            // while the other writes still run.
            if (getBuildSdkInt() >= 4) {
                this.youtubeButton.setContentDescription(youtubeUrl);
                this.imageView.setContentDescription(title);
            }
            this.youtubeButton.setVisibility(youtubeVisibility);
            TextViewBindingAdapter.setText(this.noteText, note);
            BindingAdapters.loadImage(this.imageView, imageUrl);
            TextViewBindingAdapter.setText(this.titleText, title);
            ((TitleFadeToolbar) this.toolbar).setTitle(title);
        }
        // The transition name depends only on the view model's sub-assembly id, hence mask 12;
        // setTransitionName needs API 21.
        if ((dirtyFlags & 12) != 0 && getBuildSdkInt() >= 21) {
            this.imageView.setTransitionName(transitionName);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the sub-assy LiveData and slot 1 the assy LiveData, as registered in
        // executeBindings; any other slot is not handled.
        if (localFieldId == 0) {
            return onChangeViewModelSubAssy((LiveData) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeViewModelAssy((LiveData) object, fieldId);
    }

    private boolean onChangeViewModelSubAssy(LiveData liveData, int fieldId) {
        // Only a whole-value change (field id 0) marks bit 1; returning true makes the base class
        // schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelAssy(LiveData liveData, int fieldId) {
        // Same as the sub-assy handler but marks bit 2, which feeds only the name text.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 8 alone matches every mask in executeBindings, so every
            // value is recomputed.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override // app.databinding.SubjectCardBaseBinding
    public void setViewModel(AssemblyViewModel assemblyViewModel) {
        // Bit 4 is in masks 13, 14 and 12, so a new view model refetches both LiveData, moves
        // their observers and recomputes the transition name.
        this.mViewModel = assemblyViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for unknown ids so the caller can tell the variable was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((AssemblyViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
