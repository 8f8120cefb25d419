/*
 * Binds the subject detail screen to SubjectViewModel and observes three of its LiveData sources,
 * font color, subject and UI color, in local slots 0 to 2. setViewModel or a LiveData change sets
 * a dirty bit and schedules a rebind. executeBindings reads each source only when a mask holding
 * its own bit, the view-model bit or the full-pass bit is set, re-registers it, and pushes colors,
 * text, image and transition name to the views. LiveData updates arrive only while the binding has
 * a lifecycle owner.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.subject.SubjectViewModel;
import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.model.db.SubjectEntity;

public class SubjectDetailBindingImpl extends SubjectDetailBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // Only slots 8 and 9 are found by id; slots 0 to 7 come from binding tags on the tagged
        // views.
        VIEW_IDS.put(R.id.space_background, 8);
        VIEW_IDS.put(R.id.list_topic, 9);
    }
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;

    public SubjectDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
    }
    private SubjectDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots are reserved, one per LiveData; the header layout, header
        // container and the four guidelines get null because this layout binds none of them.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , null
            , (android.widget.TextView) bindings[6]
            , null
            , null
            , null
            , null
            , null
            , (jp.melbenix.dreamlinerexplorer.view.subjectdetail.TopicRecyclerView) bindings[9]
            , (android.widget.Space) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (jp.melbenix.dreamlinerexplorer.view.common.TitleFadeToolbar) bindings[7]
            );
        this.appBar.setTag(null);
        this.coverImage.setTag(null);
        this.spaceBackground.setTag(null);
        this.collapsingLayout.setTag(null);
        this.subtitleView.setTag(null);
        // The coordinator is held here because the base class has no field for it.
        this.coordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.titleView.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone is enough for a full pass, because every mask in executeBindings
                // includes it.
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the index given to updateLiveDataRegistration, so 0, 1 and 2 must
        // match those calls; any other slot returns false and triggers nothing.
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
    // field id 0 means the whole observed object changed
    private boolean onChangeViewModelFontColor(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelFontColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, a new font color sets 0x1, so the next pass redoes only the
                    // font-color branch, mask 0x19.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubject(androidx.lifecycle.LiveData<jp.melbenix.dreamlinerexplorer.model.db.SubjectEntity> ViewModelSubject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Subject changes set 0x2, which only the 0x1a branch tests, refreshing the
                    // title, note and image.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiColor(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelUiColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // UI color changes set 0x4, which the 0x1c branch picks up to repaint the
                    // backgrounds.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SubjectViewModel viewModel) {
        // A new model raises 0x8, which every branch tests, so all sources are re-read and
        // re-registered against it.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubjectViewModel viewModel = mViewModel;
        java.lang.Integer viewModelFontColorGetValue = null;
        int viewModelFontColorInt = 0;
        java.lang.String transitionName = null;
        java.lang.String viewModelSubjectGetValueTitle = null;
        java.lang.String viewModelSubjectGetValueNote = null;
        java.lang.String viewModelSubjectGetValueCollectionImageUrl = null;
        java.lang.Integer viewModelUiColorGetValue = null;
        int colorDrawableInt = 0;
        int uiColorInt = 0;
        boolean viewModelUiColorNull = false;

        // 0x1f is the union of all five bits, so this block is skipped only when nothing is
        // pending.
        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {
                        LiveData<Integer> viewModelFontColor = viewModel != null ? viewModel.getFontColor() : null;
                    // Registration replaces whatever source slot 0 held, so the old model's
                    // LiveData stops reporting; with a null model the slot is unregistered.
                    updateLiveDataRegistration(0, viewModelFontColor);
                        viewModelFontColorGetValue = viewModelFontColor != null ? viewModelFontColor.getValue() : null;
                        // safeUnbox turns a missing value into 0, so a null font color paints the
                        // text with the fully transparent color 0.
                        viewModelFontColorInt = ViewDataBinding.safeUnbox(viewModelFontColorGetValue);
                }
                if ((dirtyFlags & 0x18L) != 0) {
                        java.lang.Integer viewModelSelectedSubjectId = viewModel != null ? viewModel.getSelectedSubjectId() : null;
                        // The id comes from a plain getter, not LiveData, so the transition name
                        // is recomputed only when the model itself changes; for example, id 7 is
                        // formatted into the transition_image_id string.
                        transitionName = coverImage.getResources().getString(R.string.transition_image_id, viewModelSelectedSubjectId);
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        LiveData<SubjectEntity> viewModelSubject = viewModel != null ? viewModel.getSubject() : null;
                    updateLiveDataRegistration(1, viewModelSubject);
                        SubjectEntity viewModelSubjectGetValue = viewModelSubject != null ? viewModelSubject.getValue() : null;
                    // With no subject yet, the title, note and image URL stay null, so the text
                    // views are cleared and loadImage receives null.
                    if (viewModelSubjectGetValue != null) {
                            viewModelSubjectGetValueTitle = viewModelSubjectGetValue.getTitle();
                            viewModelSubjectGetValueNote = viewModelSubjectGetValue.getNote();
                            viewModelSubjectGetValueCollectionImageUrl = viewModelSubjectGetValue.getCollectionImageUrl();
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                        LiveData<Integer> viewModelUiColor = viewModel != null ? viewModel.getUiColor() : null;
                    updateLiveDataRegistration(2, viewModelUiColor);
                        viewModelUiColorGetValue = viewModelUiColor != null ? viewModelUiColor.getValue() : null;
                        // Both ints come from the same value; with no UI color they are 0, so the
                        // app bar, scrim, subtitle and coordinator backgrounds become transparent.
                        colorDrawableInt = ViewDataBinding.safeUnbox(viewModelUiColorGetValue);
                        uiColorInt = ViewDataBinding.safeUnbox(viewModelUiColorGetValue);
                        viewModelUiColorNull = (viewModelUiColorGetValue) == (null);
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(viewModelUiColorNull) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                }
        }

        // without a ui color the background filter falls back to white
        int spaceBackgroundColor = (dirtyFlags & 0x1cL) != 0
                ? (viewModelUiColorNull ? ViewDataBinding.getColorFromResource(spaceBackground, R.color.white) : viewModelUiColorGetValue.intValue())
                : 0;
        if ((dirtyFlags & 0x1cL) != 0) {
            this.appBar.setBackgroundColor(uiColorInt);
            common.binding.adapter.BindingAdapters.setGradientBackground(this.spaceBackground, spaceBackgroundColor, 0, 255);
            this.collapsingLayout.setContentScrimColor(uiColorInt);
            this.subtitleView.setBackground(new ColorDrawable(colorDrawableInt));
            this.coordinator.setBackgroundColor(uiColorInt);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The SDK checks guard APIs that older platforms lack: content descriptions need API 4
            // and transition names need API 21.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.coverImage.setContentDescription(viewModelSubjectGetValueTitle);
            }
            common.binding.adapter.BindingAdapters.loadImage(this.coverImage, viewModelSubjectGetValueCollectionImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelSubjectGetValueNote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelSubjectGetValueTitle);
            this.toolbar.setTitle(viewModelSubjectGetValueTitle);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.coverImage.setTransitionName(transitionName);
            }
        }
        // The font color is applied to the text views, the toolbar icons and the toolbar's stored
        // title color in one step, so all of them follow a font-color change together.
        if ((dirtyFlags & 0x19L) != 0) {
            this.subtitleView.setTextColor(viewModelFontColorInt);
            this.titleView.setTextColor(viewModelFontColorInt);
            common.binding.adapter.BindingAdapters.setToolbarIconColor(this.toolbar, viewModelFontColorInt);
            this.toolbar.setOriginalTitleTextColor(viewModelFontColorInt);
        }
    }

    // bits: 0x1 fontColor, 0x2 subject, 0x4 uiColor, 0x8 viewModel, 0x10 rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((SubjectViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
