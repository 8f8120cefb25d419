/*
 * Holds the root layout, image and title views of one assy list item, plus the AssyEntity bound to
 * it. getAssy returns the stored entity, and storing it and reflecting it in the views is left to
 * a subclass through setAssy.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.melbenix.dreamlinerexplorer.model.db.AssyEntity;

public abstract class AssyItemBinding extends ViewDataBinding {

    @Bindable
    protected AssyEntity mAssy;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final TextView title;

    public AssyItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout layout, ImageView image, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.layout = layout;
        this.image = image;
        this.title = title;
    }

    public abstract void setAssy(@Nullable AssyEntity assy);

    public AssyEntity getAssy() {
        return mAssy;
    }
}
