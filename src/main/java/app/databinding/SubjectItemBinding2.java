/*
 * Binds a subject entity to an item with an image loaded from the subject's collection image URL,
 * a title text and a second image shown only when the subject has an unread topic. setEntity and
 * invalidateAll set bits 1 and 2. executeBindings applies all four view updates whenever either
 * bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.model.db.SubjectEntity;

public class SubjectItemBinding2 extends SubjectItemBindingBase {
    public final ConstraintLayout rootLayout;
    public final ImageView thumbnailView;

    /**
     * Bits: 1 subject, 2 full rebind. Bits 4 and 8 are set only in executeBindings's local copy.
     */
    public long dirtyFlags = -1L;

    public SubjectItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // The views are mapped once and handed over here.
    private SubjectItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnailView = (ImageView) bindings[3];
        this.thumbnailView.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String title;
        String imageUrl;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SubjectEntity subject = this.mEntity;
        long j = 3;
        String str = null;
        boolean trained = false;
        int imageViewVisibility = 0;

        // j is 3, the union of the subject and full-rebind bits, so any change refreshes every
        // view.
        if ((dirtyFlags & j) != 0) {
            if (subject != null) {
                str = subject.getCollectionImageUrl();
                title = subject.getTitle();
                // A null subject leaves str and trained at their defaults, so the URL is null and
                // the flag false.
                trained = subject.getHasUnreadTopic();
            } else {
                title = null;
            }
            if ((dirtyFlags & j) != 0) {
                if (trained) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            imageUrl = str;
            // 0 is View.VISIBLE and 8 is View.GONE. Example: hasUnreadTopic true gives 0 and the
            // second image shows. False, or a null subject, gives 8 and the image takes no space.
            imageViewVisibility = trained ? 0 : 8;
        } else {
            title = null;
            imageUrl = null;
        }
        if ((dirtyFlags & j) != 0) {
            // setContentDescription is called only from API level 4 upward, and the title doubles
            // as the image's description.
            if (getBuildSdkInt() >= 4) {
                this.imageView.setContentDescription(title);
            }
            common.binding.adapter.BindingAdapters.loadImage(this.imageView, imageUrl);
            this.thumbnailView.setVisibility(imageViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never need a rebind.
        return false;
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
            // Bit 2 alone is enough, because mask 3 includes it.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setEntity(SubjectEntity entity) {
        this.mEntity = entity;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.subject == variableId) {
            setEntity((SubjectEntity) variable);
        } else {
            return false;
        }
        return true;
    }
}
