/*
 * Binds a SubAssyEntity to a card's image and title text. setSubAssy sets bit 1 and invalidateAll
 * sets bit 2. executeBindings re-reads the title and image URL whenever either bit is set, but
 * applies the title's gradient background only after invalidateAll, because that gradient does not
 * depend on the entity.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import common.binding.adapter.BindingAdapters;
import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.model.db.SubAssyEntity;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SubAssyItemBinding3 extends SubAssyItemBinding2 {

    /**
     * Stays at -1 until the constructor's invalidateAll sets it to 2.
     */
    public long dirtyFlags = -1;

    public SubAssyItemBinding3(DataBindingComponent bindingComponent, View root) {
        // With no viewIds, all three views must be tagged in the layout: the card at slot 0, the
        // image at slot 1 and the title at slot 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // Views are mapped once and handed to the super constructor
    private SubAssyItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The card is also the root view, and the local field count of 0 means nothing is
        // observed.
        super(bindingComponent, root, 0, (CardView) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Stays null when no entity is set, so the text and the content description are cleared
        // and loadImage receives null.
        String title = null;
        long j;
        SubAssyEntity subAssy;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        subAssy = this.mSubAssy;
        String imageUrl;
        // Mask 3 is a new entity (bit 1) or a full invalidation (bit 2). For example, setSubAssy
        // alone gives j = 1, which passes this check but skips the gradient below.
        if ((j & 3) != 0 && subAssy != null) {
            title = subAssy.getTitle();
            imageUrl = subAssy.getImageUrl();
        } else {
            imageUrl = null;
        }
        if ((j & 3) != 0) {
            // setContentDescription needs API level 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.imageView.setContentDescription(title);
            }
            BindingAdapters.loadImage(this.imageView, imageUrl);
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((j & 2) != 0) {
            // Built from the black color resource with the values 0 and 128. It runs only when bit
            // 2 is set, which happens after invalidateAll.
            BindingAdapters.setGradientBackground(this.titleView, ViewDataBinding.getColorFromResource(this.titleView, R.color.black), 0, 128);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * Setting null is allowed; the next pass then clears the title and the image.
     */
    public void setSubAssy(SubAssyEntity subAssyEntity) {
        this.mSubAssy = subAssyEntity;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.subAssy == variableId) {
            setSubAssy((SubAssyEntity) variable);
        } else {
            return false;
        }
        return true;
    }
}
