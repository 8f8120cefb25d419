/*
 * Binds one SubjectEntity to a list row: its collection image, its title, an unread marker and a
 * shared-element transition name built from the subject id. mDirtyFlags uses bit 1 for a new
 * subject and bit 2 for invalidateAll. setSubject only sets a bit and requests a rebind, and
 * executeBindings later reads the subject and updates every view when either bit is set. The
 * subject is a plain object rather than an observable, so onFieldChange has nothing to handle.
 */
package app.databinding;

import android.os.Build.VERSION;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import common.binding.adapter.BindingAdapters;
import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.model.db.SubjectEntity;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SubjectItemBinding extends SubjectBinding {

    /**
     * Root row layout, taken from slot 0 of the view array.
     */
    public final ConstraintLayout mboundView0;
    /**
     * The unread marker, taken from slot 3. It is shown only when the subject has an unread topic.
     */
    public final ImageView mboundView1;
    public long mDirtyFlags = -1L;

    public SubjectItemBinding(DataBindingComponent component, View root) {
        // Passes no id map. The 4 slots hold the root, image, title and unread marker cast in the
        // constructor below.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, null));
    }

    // Receives the views that were looked up once from the layout.
    private SubjectItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // A local field count of 0, since nothing here is observed.
        super(component, root, 0, (ImageView)bindings[1], (TextView)bindings[2]);
        this.imageView.setTag((Object)null);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (ImageView)bindings[3];
        this.mboundView1.setTag((Object)null);
        this.titleView.setTag((Object)null);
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

        // Reads the field once so the whole pass works on one subject.
        SubjectEntity subject = this.mSubject;
        String imageUrl = null;
        String title = null;
        int unreadVisibility = 0;
        long subjectDirty = dirtyFlags & 3L;
        String transitionName;
        if (subjectDirty != 0L) {
            String collectionImageUrl;
            String subjectTitle;
            boolean hasUnreadTopic;
            int id;
            // A null subject gives id 0, null texts and no unread topic. The marker is then
            // hidden, and null goes to the image loader and title.
            if (subject != null) {
                collectionImageUrl = subject.getCollectionImageUrl();
                id = subject.getId();
                hasUnreadTopic = subject.getHasUnreadTopic();
                subjectTitle = subject.getTitle();
            } else {
                collectionImageUrl = null;
                subjectTitle = null;
                id = 0;
                hasUnreadTopic = false;
            }

            if (subjectDirty != 0L) {
                if (hasUnreadTopic) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // Formats the transition name from a string resource with the id. For example, a
            // subject with id 42 gets the resource text formatted with 42, so rows with different
            // ids can get different names.
            transitionName = this.imageView.getResources().getString(R.string.transition_image_id, new Object[]{id});
            if (!hasUnreadTopic) {
                unreadVisibility = 8;
            }

            title = subjectTitle;
            imageUrl = collectionImageUrl;
        } else {
            transitionName = null;
        }

        if ((dirtyFlags & 3L) != 0L) {
            if (VERSION.SDK_INT >= 4) {
                this.imageView.setContentDescription(title);
            }

            // setTransitionName exists only from API 21, hence its separate version check.
            if (VERSION.SDK_INT >= 21) {
                this.imageView.setTransitionName(transitionName);
            }

            BindingAdapters.loadImage(this.imageView, imageUrl);
            // 8 (View.GONE) when there is no unread topic, 0 to show the marker.
            this.mboundView1.setVisibility(unreadVisibility);
            TextViewBindingAdapter.setText(this.titleView, title);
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
            // Bit 2 makes the first pass bind even before a subject is given.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable field is registered.
        return false;
    }

    @Override
    public void setSubject(SubjectEntity subject) {
        this.mSubject = subject;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies listeners under property id 27 before scheduling the rebind.
        this.notifyPropertyChanged(27);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.subject == variableId) {
            setSubject((SubjectEntity) variable);
        } else {
            return false;
        }
        return true;
    }
}
