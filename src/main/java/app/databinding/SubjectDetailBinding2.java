/*
 * Binds a SubjectViewModel to a subject detail header. The subject's title, note and image URL
 * fill the texts and cover image, and a UI color paints the header background and a fading
 * gradient overlay. A font color tints the texts and toolbar icons, and the selected subject id
 * sets the header container's transition name. Three LiveData observed in slots 0 to 2 set dirty
 * bits 0x1 (font color), 0x2 (subject) and 0x4 (UI color), while setViewModel sets 0x8 and
 * invalidateAll sets 0x10. executeBindings takes and clears these bits under the lock and rewrites
 * only the parts whose bits are set.
 */
package app.databinding;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.subject.SubjectViewModel;
import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;
import common.binding.adapter.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import androidx.core.graphics.ColorUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SubjectDetailBinding2 extends SubjectDetailBinding {

    /**
     * Four guidelines and the topic list carry only ids and are mapped to slots 7 to 11.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.melbenix.dreamlinerexplorer.R.id.guide_vertical_center, 7);
        sViewsWithIds.put(jp.melbenix.dreamlinerexplorer.R.id.guide_start_fade, 8);
        sViewsWithIds.put(jp.melbenix.dreamlinerexplorer.R.id.guide_start, 9);
        sViewsWithIds.put(jp.melbenix.dreamlinerexplorer.R.id.guide_end, 10);
        sViewsWithIds.put(jp.melbenix.dreamlinerexplorer.R.id.list_topic, 11);
    }
    // views
    public final android.view.View gradientOverlay;
    // dirty flags
    public long mDirtyFlags = -1L;

    public SubjectDetailBinding2(@NonNull DataBindingComponent component, @NonNull View root) {
        // Twelve slots and no included layouts.
        this(component, root, mapBindings(component, root, 12, null, sViewsWithIds));
    }
    private SubjectDetailBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // 3 is the number of observed LiveData slots, ids 0 to 2 in onFieldChange; the null
        // arguments are views this layout lacks.
        super(component, root, 3
            , null
            , (android.widget.ImageView) bindings[2]
            , null
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (jp.melbenix.dreamlinerexplorer.view.subjectdetail.TopicRecyclerView) bindings[11]
            , null
            , (android.widget.TextView) bindings[5]
            , (jp.melbenix.dreamlinerexplorer.view.common.TitleFadeToolbar) bindings[4]
            );
        this.coverImage.setTag(null);
        this.headerLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.headerContainer.setTag(null);
        // The gradient overlay at slot 3 is held in this class, not in the superclass.
        this.gradientOverlay = (android.view.View) bindings[3];
        this.gradientOverlay.setTag(null);
        this.titleView.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * There is no child binding, so invalidating only sets the full-refresh bit 0x10, which every
     * mask in executeBindings includes.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    /**
     * Each slot maps to one dirty bit; returning true asks for a rebind, and unknown slots return
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFontColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelSubject((androidx.lifecycle.LiveData<jp.melbenix.dreamlinerexplorer.model.db.SubjectEntity>) object, fieldId);
            case 2 :
                return onChangeViewModelUiColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for all properties
    private boolean onChangeViewModelFontColor(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelFontColor, int fieldId) {
        // Sets 0x1, which is in mask 0x19, so only the text and toolbar icon colors are
        // recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubject(androidx.lifecycle.LiveData<jp.melbenix.dreamlinerexplorer.model.db.SubjectEntity> ViewModelSubject, int fieldId) {
        // Sets 0x2, which is in mask 0x1a, so only the cover image and the texts are rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiColor(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelUiColor, int fieldId) {
        // Sets 0x4, which is in mask 0x1c, so only the header background and the gradient are
        // rebuilt.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x8 is in every mask, so a new view model makes the next pass reread all three LiveData,
     * move their observers and recompute the transition name.
     */
    @Override
    public void setViewModel(@Nullable SubjectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * Copying and zeroing the flags under the lock lets a change arriving mid-pass set a fresh bit
     * for the next pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelUiColorGetValue = null;
        java.lang.String viewModelSubjectNote = null;
        java.lang.String viewModelSubjectTitle = null;
        boolean viewModelUiColorIsNull = false;
        java.lang.String selectedSubjectIdToString = null;
        java.lang.String viewModelSubjectCollectionImageUrl = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelFontColor = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelUiColor = null;
        int viewModelFontColorGetValue = 0;
        int viewModelUiColorSafeUnbox = 0;
        jp.melbenix.dreamlinerexplorer.model.db.SubjectEntity viewModelSubjectGetValue = null;
        java.lang.Integer viewModelSelectedSubjectId = null;
        androidx.lifecycle.LiveData<jp.melbenix.dreamlinerexplorer.model.db.SubjectEntity> viewModelSubject = null;
        SubjectViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {
            // A missing font color unboxes to 0, so the texts and icons get color int 0.
            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.fontColor
                viewModelFontColor = viewModel != null ? viewModel.getFontColor() : null;
                updateLiveDataRegistration(0, viewModelFontColor);
                viewModelFontColorGetValue = ViewDataBinding.safeUnbox(viewModelFontColor != null ? viewModelFontColor.getValue() : null);
            }
            // The selected id is read directly and not observed, so only bits 0x8 and 0x10 refresh
            // the transition name; a later id change shows only after another setViewModel or
            // invalidateAll.
            if ((dirtyFlags & 0x18L) != 0) {
                // read viewModel.selectedSubjectId
                viewModelSelectedSubjectId = viewModel != null ? viewModel.getSelectedSubjectId() : null;
                selectedSubjectIdToString = this.headerContainer.getResources().getString(R.string.transition_image_id, viewModelSelectedSubjectId);
            }
            // A null subject leaves the title, note and image URL null, and those nulls reach the
            // cover image and both texts.
            if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel.subject
                viewModelSubject = viewModel != null ? viewModel.getSubject() : null;
                updateLiveDataRegistration(1, viewModelSubject);
                if (viewModelSubject != null) {
                    viewModelSubjectGetValue = viewModelSubject.getValue();
                }
                if (viewModelSubjectGetValue != null) {
                    viewModelSubjectTitle = viewModelSubjectGetValue.getTitle();
                    viewModelSubjectNote = viewModelSubjectGetValue.getNote();
                    viewModelSubjectCollectionImageUrl = viewModelSubjectGetValue.getCollectionImageUrl();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // read viewModel.uiColor
                viewModelUiColor = viewModel != null ? viewModel.getUiColor() : null;
                updateLiveDataRegistration(2, viewModelUiColor);
                if (viewModelUiColor != null) {
                    viewModelUiColorGetValue = viewModelUiColor.getValue();
                }
                // The header background uses this unboxed value, so a null UI color gives it 0,
                // while the gradient below falls back to white instead.
                viewModelUiColorSafeUnbox = ViewDataBinding.safeUnbox(viewModelUiColorGetValue);
                viewModelUiColorIsNull = viewModelUiColorGetValue == null;
                if ((dirtyFlags & 0x1cL) != 0) {
                    dirtyFlags |= viewModelUiColorIsNull ? 0x40L : 0x20L;
                }
            }
        }
        // Example: a null UI color gives a white gradient and a header color of 0; a red UI color
        // gives both red.
        int gradientColor = 0;
        if ((dirtyFlags & 0x1cL) != 0) {
            // white stands in while no ui color is set
            gradientColor = viewModelUiColorIsNull ? ViewDataBinding.getColorFromResource(gradientOverlay, R.color.white) : viewModelUiColorGetValue;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                if (getBuildSdkInt() >= 4) {
                    this.coverImage.setContentDescription(viewModelSubjectTitle);
                }
            BindingAdapters.loadImage(this.coverImage, viewModelSubjectCollectionImageUrl);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubjectNote);
            TextViewBindingAdapter.setText(this.titleView, viewModelSubjectTitle);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                // For the gradient, a half-transparent red 0x80FF0000 yields stops 0xFFFF0000 at
                // the left and 0x00FF0000 at the right, whatever alpha the input had.
                this.headerLayout.setBackgroundColor(viewModelUiColorSafeUnbox);
            // horizontal fade from the opaque color to transparent
            this.gradientOverlay.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{ColorUtils.setAlphaComponent(gradientColor, 255), ColorUtils.setAlphaComponent(gradientColor, 0)}));
        }
        if ((dirtyFlags & 0x19L) != 0) {
                this.subtitleView.setTextColor(viewModelFontColorGetValue);
            this.titleView.setTextColor(viewModelFontColorGetValue);
            BindingAdapters.setToolbarIconColor(this.toolbar, viewModelFontColorGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // Transition names exist only from API 21, so earlier versions skip this call.
                if (getBuildSdkInt() >= 21) {
                    this.headerContainer.setTransitionName(selectedSubjectIdToString);
                }
        }
    }

    /**
     * Only the viewModel variable is accepted; any other id returns false.
     */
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
