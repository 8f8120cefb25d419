/*
 * Binds a topic card to a TopicEntity and hands the same entity to an included topic item layout.
 * Calling setTopic, or a change signalled by the included binding, sets bits in mDirtyFlags.
 * executeBindings takes and clears those bits, turns the topic's id and its locked and read state
 * into the card's alpha, clickability, status icon, icon visibility and transition name, then
 * flushes the included binding before returning. Both invalidateAll and hasPendingBindings reach
 * into the included binding too.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.model.db.TopicEntity;

public class TopicCardBindingAlt extends TopicCardBaseBinding {

    /**
     * The included view_topic layout lives inside view 1, the card, and occupies slot 3 of the
     * 4-slot views array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public final ConstraintLayout rootLayout;
    public final ImageView thumbnail;
    // Bit 1: included topic item, bit 2: topic, bit 4: full rebind
    public long mDirtyFlags;

    public TopicCardBindingAlt(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, null));
    }

    // Receives the views that the public constructor mapped once
    private TopicCardBindingAlt(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // One observed local field: slot 0 is the included topic item binding handled by
        // onFieldChange.
        super(dataBindingComponent, view, 1, (CardView) bindings[1], (TopicItemBaseBinding) bindings[3]);
        this.mDirtyFlags = -1;
        this.cardView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnail = (ImageView) bindings[2];
        this.thumbnail.setTag(null);
        // Makes the included binding a child of this binding.
        setContainedBinding(this.topicItem);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        sIncludes.setIncludes(1, new String[]{"view_topic"}, new int[]{3}, new int[]{R.layout.view_topic});
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TopicEntity topicEntity = this.mTopic;
        // Defaults that matter only when mask 6 is clear, and then the view writes below are
        // skipped too.
        float alpha = 0.0f;
        Drawable drawable = null;
        int visibility = 0;
        boolean clickable;
        String transitionName;
        // Mask 6 covers topic and full rebind; bit 1 alone, from the included item, leaves the
        // card views as they are but still reaches executeBindingsOn below.
        if ((dirtyFlags & 6) != 0) {
            int id;
            boolean locked;
            boolean read;
            // With no topic the id is 0 and the topic is unlocked and unread, giving full alpha, a
            // clickable card and the ic_status_bang icon visible.
            if (topicEntity != null) {
                id = topicEntity.getId();
                locked = topicEntity.isLocked();
                read = topicEntity.isRead();
            } else {
                id = 0;
                locked = false;
                read = false;
            }
            if ((dirtyFlags & 6) != 0) {
                long lockFlags;
                long lockFlag;
                if (locked) {
                    lockFlags = dirtyFlags | 16 | 256;
                    lockFlag = 1024;
                } else {
                    lockFlags = dirtyFlags | 8 | 128;
                    lockFlag = 512;
                }
                dirtyFlags = lockFlags | lockFlag;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags = read ? dirtyFlags | 64 : dirtyFlags | 32;
            }
            // Example: an unlocked, unread topic with id 3 gives alpha 1.0, clickable, the
            // ic_status_bang icon visible (0 is View.VISIBLE), and a transition name formatted
            // from 3.
            transitionName = this.cardView.getResources().getString(R.string.transition_root_id, Integer.valueOf(id));
            clickable = !locked;
            drawable = AppCompatResources.getDrawable(this.thumbnail.getContext(), locked ? R.drawable.ic_status_lock : R.drawable.ic_status_bang);
            alpha = locked ? 0.5f : 1.0f;
            if (read) {
                visibility = 8;
            }
        } else {
            transitionName = null;
            clickable = false;
        }
        if ((6 & dirtyFlags) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.cardView.setAlpha(alpha);
            }
            this.cardView.setClickable(clickable);
            this.thumbnail.setImageDrawable(drawable);
            this.thumbnail.setVisibility(visibility);
            // The included item receives the same topic, so both show one entity.
            this.topicItem.setTopic(topicEntity);
            // Older platforms below API 21 lack setTransitionName and skip it.
            if (getBuildSdkInt() >= 21) {
                this.cardView.setTransitionName(transitionName);
            }
        }
        // Called on each pass so whatever the included binding has pending, such as the topic just
        // handed down, is applied now.
        ViewDataBinding.executeBindingsOn(this.topicItem);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeTopicItem((TopicItemBaseBinding) object, fieldId);
    }

    private boolean onChangeTopicItem(TopicItemBaseBinding topicItemBaseBinding, int fieldId) {
        // Only a whole-value change sets bit 1; returning true lets the base class schedule a
        // rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's pending work also counts, because executeBindings flushes it.
        if (this.topicItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside mask 6, and the included binding is invalidated as well, so
            // everything is recomputed.
            this.mDirtyFlags = 4;
        }
        this.topicItem.invalidateAll();
        requestRebind();
    }

    @Override // app.databinding.TopicCardBaseBinding
    public void setTopic(TopicEntity topicEntity) {
        this.mTopic = topicEntity;
        synchronized (this) {
            // Bit 2 falls inside mask 6, so every card value is rebuilt from the new topic on the
            // next pass.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false for any other id tells the caller the variable was not applied.
        if (BR.topic == variableId) {
            setTopic((TopicEntity) variable);
        } else {
            return false;
        }
        return true;
    }
}
