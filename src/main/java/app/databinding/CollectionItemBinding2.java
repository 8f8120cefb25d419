/*
 * Binds one collection item to an AssyEntity. The name becomes the title and the image
 * description, and the collection image URL is loaded through Glide with a center crop and rounded
 * corners. The acquired flag dims the layout and sets the visibility of acquiredIcon. setAssy
 * stores the entity, sets bit 1 and requests a rebind. executeBindings copies and clears the flags
 * under the lock and, when bit 1 or the invalidate bit 2 is set, reads the entity and pushes each
 * value to its view in one pass.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import common.binding.adapter.BindingAdapters;
import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.model.db.AssyEntity;

public class CollectionItemBinding2 extends AssyItemBinding {

    // Layout
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView acquiredIcon;

    /**
     * Bit 1 marks a new entity and bit 2 a full rebind. The constructor's invalidateAll overwrites
     * the -1 start value with 2.
     */
    public long dirtyFlags = -1L;

    public CollectionItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View resultsView) {
        // No id map is given, so all five views are found by their binding tags.
        this(bindingComponent, resultsView, mapBindings(bindingComponent, resultsView, 5, null, null));
    }

    private CollectionItemBinding2(DataBindingComponent bindingComponent, View resultsView, Object[] bindings) {
        // Slots 1 to 3 go to the superclass as layout, image and title. Slot 0 (the root) and slot
        // 4 (the icon) are kept in this class.
        super(
                bindingComponent,
                resultsView,
                0,
                (ConstraintLayout) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3]
        );

        // Layouts
        this.layout.setTag(null);
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.acquiredIcon = (ImageView) bindings[4];
        this.acquiredIcon.setTag(null);
        this.title.setTag(null);


        // Mark As Attached
        resultsView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Status Variables
        long dirtyFlags;
        // AssyEntity
        AssyEntity assy;
        // Tmp
        String nameString = null;
        String collectImageString = null;
        boolean acquire = false;
        int acquireIntVisibility = 0;
        float acquireFloatVisibility = 0.0f;
        // Toggle Status
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        assy = this.mAssy;
        // Bind Data
        if ((dirtyFlags & 3L) != 0L) {
            // With a null entity, name and URL stay null and acquire stays false. The item then
            // renders as not acquired: half alpha, icon shown and the disabled background image.
            if (assy != null) {
                nameString = assy.getName();
                collectImageString = assy.getCollectionImageUrl();
                acquire = assy.isAcquired();
            }
        }
        // Calculate Bindings
        if ((dirtyFlags & 3L) != 0L) {
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= acquire ? 8L /*[TRUE]*/ : 4L;
                dirtyFlags |= acquire ? 32L /*[TRUE]*/ : 16L;
            }
            // Items not acquired yet are dimmed and show the icon
            acquireFloatVisibility = acquire ? 1.0f : 0.5f;
            // 8 is View.GONE and 0 is View.VISIBLE, so an acquired item hides the icon.
            acquireIntVisibility = acquire ? 8 : 0;
        }
        // Bind Calculation
        if ((dirtyFlags & 3L) != 0L) {
            // Bind Status
            if (getBuildSdkInt() >= 11)
                this.layout.setAlpha(acquireFloatVisibility);
            // Bind Data
            if (getBuildSdkInt() >= 4)
                this.image.setContentDescription(nameString);
            {
                // Collection image with rounded corners, or the disabled background when there is no URL
                ImageView image = this.image;
                // Reads the corner radius in pixels for the current density from the dimension
                // resource on every bind.
                int cornerRadius = image.getResources().getDimensionPixelSize(R.dimen.radius_collection_corner);
                // The cast to Object gives the conditional the type Object, so Glide's
                // load(Object) receives either the drawable resource id as an Integer or the URL
                // string.
                RequestBuilder<Drawable> request = Glide.with(image)
                        .load(collectImageString == null ? (Object) Integer.valueOf(R.drawable.bg_disable) : collectImageString);
                BaseRequestOptions<RequestOptions> options = new RequestOptions();
                // CenterCrop runs before RoundedCorners, so the corners are cut on the already
                // cropped bitmap that fills the view.
                Transformation<Bitmap>[] transformations = new Transformation[]{new CenterCrop(), new RoundedCorners(cornerRadius)};
                options.transform(new MultiTransformation<>(transformations));
                // into(image) ties the request to this ImageView, so a later bind on the same view
                // replaces the earlier load.
                request.apply(options).into(image);
            }
            this.acquiredIcon.setVisibility(acquireIntVisibility);
            // Uses the same name string that was set as the image's content description.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, nameString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setAssy(@Nullable AssyEntity assy) {
        this.mAssy = assy;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        // Listeners are notified before the rebind request, so they can read the new entity
        // through getAssy while the views wait for the next pass.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, so the caller can tell the variable was not handled
        // here.
        if (BR.assy == variableId) {
            setAssy((AssyEntity) variable);
        } else {
            return false;
        }
        return true;
    }
}
