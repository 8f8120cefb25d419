/*
 * Binds a topic view model to a header card: text views for the assy name, subject, note and
 * title, an image, a close button, and transition names built from the topic id. The topic
 * LiveData from the view model is observed in slot 0, and its changes set bit 1 through
 * onFieldChange. setViewModel sets bit 2 and invalidateAll sets bit 4. executeBindings re-reads
 * the topic on any of these bits, but writes transition names only for bits 2 and 4 and the
 * toolbar icon colour only for bit 4.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.di.tutorial.TopicViewModel;
import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.model.db.TopicEntity;

public class TopicCardBinding2 extends TopicHeaderBindingBase {

    /**
     * Bits: 1 topic LiveData, 2 view model, 4 full rebind. Bits 8 and 16 are set only in
     * executeBindings's local copy.
     */
    public long dirtyFlags = -1L;

    public TopicCardBinding2(DataBindingComponent bindingComponent, View root) {
        // Nine view slots are mapped, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
    }

    // The views are mapped once and handed over here.
    private TopicCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, for the topic LiveData. The nulls fill base view parameters
        // this layout does not map.
        super(bindingComponent, root, 1, (TextView) bindings[7], (CardView) bindings[2], null, null, null, null, null, (ImageButton) bindings[4], (ConstraintLayout) bindings[0], (TextView) bindings[5], (View) bindings[1], (TextView) bindings[8], (ImageView) bindings[3], (TextView) bindings[6]);
        this.assyNameView.setTag(null);
        this.appBarCard.setTag(null);
        this.closeButton.setTag(null);
        this.headerLayout.setTag(null);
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TopicViewModel tVm = this.mViewModel;
        int videoCloseVisibility = 0;
        long topicFlags = dirtyFlags & 7;
        String imageUrl;
        String subjectTitle;
        String youtubeUrl;
        String rootTransitionName;
        String imageTransitionName;
        String note;
        String title;
        String assyName;

        if (topicFlags != 0) {
            LiveData<TopicEntity> topic;
            if (tVm != null) {
                topic = tVm.getTopic();
            } else {
                topic = null;
            }
            // Slot 0 is registered again on each pass, which moves the observer to the LiveData of
            // the current view model. A new topic value then sets bit 1 and schedules another
            // pass.
            updateLiveDataRegistration(0, topic);
            TopicEntity entity = null;
            if (topic != null) {
                entity = topic.getValue();
            }
            // With no view model, no LiveData or no value yet, every text, the image URL and the
            // video URL fall back to null.
            if (entity != null) {
                imageUrl = entity.getImageUrl();
                subjectTitle = entity.getSubjectTitle();
                note = entity.getNote();
                title = entity.getTitle();
                assyName = entity.getAssyName();
                youtubeUrl = entity.getYoutubeUrl();
            } else {
                youtubeUrl = null;
                imageUrl = null;
                subjectTitle = null;
                note = null;
                title = null;
                assyName = null;
            }
            boolean haveYoutube = youtubeUrl != null;
            if (topicFlags != 0) {
                if (haveYoutube) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // The close button is VISIBLE (0) only when the topic has a video URL and GONE (8)
            // otherwise. Example: a topic with a null URL gives 8.
            videoCloseVisibility = haveYoutube ? 0 : 8;
            // Transition names depend on the view model's topic id, not on the topic value, so an
            // update that sets only bit 1 skips them.
            if ((dirtyFlags & 6) != 0) {
                int topicId;
                if (tVm != null) {
                    topicId = tVm.getTopicId();
                } else {
                    topicId = 0;
                }
                // The id fills the format argument of each transition string, and a null view
                // model uses id 0.
                rootTransitionName = this.appBarCard.getResources().getString(R.string.transition_root_id, Integer.valueOf(topicId));
                imageTransitionName = this.imageView.getResources().getString(R.string.transition_image_id, Integer.valueOf(topicId));
            } else {
                rootTransitionName = null;
                imageTransitionName = null;
            }
        } else {
            note = null;
            title = null;
            rootTransitionName = null;
            youtubeUrl = null;
            imageUrl = null;
            imageTransitionName = null;
            assyName = null;
            subjectTitle = null;
        }
        if ((7 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.assyNameView, assyName);
            this.closeButton.setVisibility(videoCloseVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subjectView, subjectTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteView, note);
            common.binding.adapter.BindingAdapters.loadImage(this.imageView, imageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topicTitleView, title);
            // setContentDescription needs API level 4. The close button's description is the video
            // URL and the image's is the title.
            if (getBuildSdkInt() >= 4) {
                this.closeButton.setContentDescription(youtubeUrl);
                this.imageView.setContentDescription(title);
            }
        }
        // setTransitionName exists from API level 21, so older devices skip it.
        if ((6 & dirtyFlags) != 0 && getBuildSdkInt() >= 21) {
            this.appBarCard.setTransitionName(rootTransitionName);
            this.imageView.setTransitionName(imageTransitionName);
        }
        if ((4 & dirtyFlags) != 0) {
            // The toolbar icon colour comes from a fixed colour resource, so it is applied only on
            // a full rebind.
            common.binding.adapter.BindingAdapters.setToolbarIconColor((Toolbar) this.toolbarView, ViewDataBinding.getColorFromResource(this.toolbarView, R.color.white));
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with fieldId 0 marks the topic bit.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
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
            // Bit 4 is in all three masks of executeBindings, so a full pass refreshes every view.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(TopicViewModel tVm) {
        this.mViewModel = tVm;
        synchronized (this) {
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
