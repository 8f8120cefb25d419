/*
 * Binds a topic detail screen to a TopicViewModel. It observes the view model's topic LiveData and
 * fills the header texts, image, toolbar title and close button from it. Bit 1 marks a topic
 * change, bit 2 a new view model and bit 4 a full invalidation. The image's transition name is
 * rebuilt only on bits 2 or 4, and the status bar gradient and toolbar colors only on bit 4. The
 * view in slot 6 must be a TitleFadeToolbar, because executeBindings casts toolbarView to that
 * type.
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
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.di.tutorial.TopicViewModel;
import common.binding.adapter.BindingAdapters;
import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.model.db.TopicEntity;
import jp.melbenix.dreamlinerexplorer.view.common.TitleFadeToolbar;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TopicFragmentBinding extends TopicHeaderBindingBase {

    /**
     * Maps the untagged collapsing toolbar and guideline IDs to slots 9 to 13.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final CoordinatorLayout rootLayout;
    public final View statusBarView;
    /**
     * Stays at -1 until the constructor's invalidateAll sets it to 4.
     */
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.collapsing_toolbar, 9);
        viewIds.put(R.id.guide_start_header, 10);
        viewIds.put(R.id.guide_end_header, 11);
        viewIds.put(R.id.guide_start, 12);
        viewIds.put(R.id.guide_end, 13);
    }

    public TopicFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    // Views are mapped once and handed to the super constructor
    private TopicFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers only the topic LiveData. Null is passed for the card
        // and the header layout, so appBarCard and headerLayout stay null in this binding.
        super(bindingComponent, root, 1, (TextView) bindings[7], null, (CollapsingToolbarLayout) bindings[9], (Guideline) bindings[13], (Guideline) bindings[11], (Guideline) bindings[12], (Guideline) bindings[10], (ImageButton) bindings[2], null, (TextView) bindings[3], (View) bindings[6], (TextView) bindings[8], (ImageView) bindings[1], (TextView) bindings[4]);
        this.assyNameView.setTag(null);

        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusBarView = (View) bindings[5];
        this.statusBarView.setTag(null);
        this.closeButton.setTag(null);
        this.subjectView.setTag(null);
        this.toolbarView.setTag(null);
        this.noteView.setTag(null);
        this.imageView.setTag(null);
        this.topicTitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        String imageUrl;
        String subjectTitle;
        int i;
        String youtubeUrl;
        String transitionName;
        String note;
        String title;
        String assyName;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TopicViewModel viewModel = this.mViewModel;
        // Mask 7 is any of the three bits, so every change re-reads the whole topic.
        if ((j & 7) != 0) {
            LiveData<TopicEntity> topic = viewModel != null ? viewModel.getTopic() : null;
            // Observes the topic under local field 0, which is the only field onFieldChange
            // accepts.
            updateLiveDataRegistration(0, topic);
            TopicEntity topicEntity;
            if (topic != null) {
                topicEntity = topic.getValue();
            } else {
                topicEntity = null;
            }
            if (topicEntity != null) {
                imageUrl = topicEntity.getImageUrl();
                subjectTitle = topicEntity.getSubjectTitle();
                note = topicEntity.getNote();
                title = topicEntity.getTitle();
                assyName = topicEntity.getAssyName();
                youtubeUrl = topicEntity.getYoutubeUrl();
            } else {
                youtubeUrl = null;
                imageUrl = null;
                subjectTitle = null;
                note = null;
                title = null;
                assyName = null;
            }
            // The close button shows only when the topic has a YouTube URL: 0 is VISIBLE and 8 is
            // GONE. A missing topic therefore hides it.
            boolean hasYoutubeUrl = youtubeUrl != null;
            if ((j & 7) != 0) {
                if (hasYoutubeUrl) {
                    j |= 16;
                } else {
                    j |= 8;
                }
            }
            if (hasYoutubeUrl) {
                i = 0;
            } else {
                i = 8;
            }
            // Mask 6 skips a topic-only change. For example, j = 1 leaves transitionName null, and
            // the check before setTransitionName skips it as well, so the earlier name stays.
            if ((j & 6) != 0) {
                // Falls back to 0 without a view model. For example, topic ID 5 is formatted into
                // the transition_image_id string.
                int topicId2 = viewModel != null ? viewModel.getTopicId() : 0;
                transitionName = this.imageView.getResources().getString(R.string.transition_image_id, new Object[]{Integer.valueOf(topicId2)});
            } else {
                transitionName = null;
            }
        } else {
            title = null;
            note = null;
            imageUrl = null;
            youtubeUrl = null;
            transitionName = null;
            assyName = null;
            i = 0;
            subjectTitle = null;
        }
        if ((j & 7) != 0) {
            TextViewBindingAdapter.setText(this.assyNameView, assyName);
            this.closeButton.setVisibility(i);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subjectView, subjectTitle);
            ((TitleFadeToolbar) this.toolbarView).setTitle(title);
            TextViewBindingAdapter.setText(this.noteView, note);
            BindingAdapters.loadImage(this.imageView, imageUrl);
            TextViewBindingAdapter.setText(this.topicTitleView, title);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                // The close button's content description is the YouTube URL itself, and it is null
                // when there is no URL.
                this.closeButton.setContentDescription(youtubeUrl);
                this.imageView.setContentDescription(title);
            }
        }
        // Only bit 4 reaches this block, so the gradient and the tint colors are applied once per
        // invalidateAll.
        if ((j & 4) != 0) {
            BindingAdapters.setGradientBackground(this.statusBarView, ViewDataBinding.getColorFromResource(this.statusBarView, R.color.black), 128, 0);
            ((TitleFadeToolbar) this.toolbarView).setNavigationTintColorEnd(ViewDataBinding.getColorFromResource(this.toolbarView, R.color.text));
            ((TitleFadeToolbar) this.toolbarView).setNavigationTintColorStart(ViewDataBinding.getColorFromResource(this.toolbarView, R.color.white));
            ((TitleFadeToolbar) this.toolbarView).setOriginalTitleTextColor(ViewDataBinding.getColorFromResource(this.toolbarView, R.color.text));
        }
        // setTransitionName needs API level 21, so older devices skip it.
        if ((j & 6) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.imageView.setTransitionName(transitionName);
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        LiveData liveData = (LiveData) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 passes every mask in executeBindings, so everything is rebound.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(TopicViewModel topicViewModel) {
        this.mViewModel = topicViewModel;
        synchronized (this) {
            // Bit 2 passes masks 7 and 6, so both the topic and the transition name are rebuilt.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((TopicViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
