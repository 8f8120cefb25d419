/*
 * Binds one TopicEntity to a row: its image with the title as description, a transition name built
 * from the topic id, and the assembly name and title texts. mDirtyFlags uses bit 1 for a new topic
 * and bit 2 for invalidateAll, and executeBindings updates all views when either is set. The topic
 * is not observable, so no LiveData is registered and onFieldChange always returns false.
 */
package app.databinding;

import android.os.Build.VERSION;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import common.binding.adapter.BindingAdapters;
import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.model.db.TopicEntity;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TopicItemBinding extends TopicItemBaseBinding {

    /**
     * Maps the start and end guideline ids to slots 4 and 5.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;

    public long mDirtyFlags;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.guide_start, 4);
        sViewsWithIds.put(R.id.guide_end, 5);
    }

    public TopicItemBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds));
    }

    // Receives the views that were looked up once from the layout.
    private TopicItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The guidelines go to the base in end, start order, matching slots 5 and 4. Slots 1 to 3
        // are the image, title and assembly-name views.
        super(component, root, 0, (Guideline)bindings[5], (Guideline)bindings[4], (ImageView)bindings[1], (TextView)bindings[3], (TextView)bindings[2]);
        // Set before invalidateAll, which then narrows it to bit 2.
        this.mDirtyFlags = -1L;
        this.imageTopic.setTag((Object)null);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.assyNameText.setTag((Object)null);
        this.titleText.setTag((Object)null);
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

        TopicEntity topic = this.mTopic;
        String imageUrl = null;
        int id = 0;
        // Mask 3 covers both bits; the same value is checked again before the writes.
        long topicDirty = dirtyFlags & 3L;
        String transitionName;
        String title;
        String assyName;
        if (topicDirty != 0L) {
            // A null topic leaves id at 0 and all texts null. The row's views then receive null,
            // and the transition name is formatted with 0.
            if (topic != null) {
                title = topic.getTitle();
                id = topic.getId();
                String topicAssyName = topic.getAssyName();
                imageUrl = topic.getImageUrl();
                assyName = topicAssyName;
            } else {
                imageUrl = null;
                title = null;
                assyName = null;
            }

            // For example, a topic with id 7 gets the transition_image_id string formatted with 7.
            transitionName = this.imageTopic.getResources().getString(R.string.transition_image_id, new Object[]{id});
        } else {
            title = null;
            transitionName = null;
            assyName = null;
        }

        if (topicDirty != 0L) {
            if (VERSION.SDK_INT >= 4) {
                this.imageTopic.setContentDescription(title);
            }

            // setTransitionName needs API 21 or later.
            if (VERSION.SDK_INT >= 21) {
                this.imageTopic.setTransitionName(transitionName);
            }

            BindingAdapters.loadImage(this.imageTopic, imageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.assyNameText, assyName);
            TextViewBindingAdapter.setText(this.titleText, title);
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
            // Bit 2 alone triggers a full bind on the next pass, before any topic is set.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered.
        return false;
    }

    @Override
    public void setTopic(TopicEntity topic) {
        this.mTopic = topic;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies listeners under property id 30 before scheduling the rebind.
        this.notifyPropertyChanged(30);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.topic == variableId) {
            setTopic((TopicEntity) variable);
        } else {
            return false;
        }
        return true;
    }
}
