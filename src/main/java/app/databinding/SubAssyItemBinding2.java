package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract row binding for a SubAssyEntity. Subclasses supply the card, image and title views and
 * implement setSubAssy, which accepts null.
 */
public abstract class SubAssyItemBinding2 extends ViewDataBinding {
    // views
    public final androidx.cardview.widget.CardView cardView;
    public final android.widget.ImageView imageView;
    public final android.widget.TextView titleView;
    // variables
    protected jp.melbenix.dreamlinerexplorer.model.db.SubAssyEntity mSubAssy;

    public SubAssyItemBinding2(Object LocalFieldCount, View root, int Root, androidx.cardview.widget.CardView cardView, android.widget.ImageView imageView, android.widget.TextView titleView) {
        super(LocalFieldCount, root, Root);
        this.cardView = cardView;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    public abstract void setSubAssy(@Nullable jp.melbenix.dreamlinerexplorer.model.db.SubAssyEntity subAssy);

    public jp.melbenix.dreamlinerexplorer.model.db.SubAssyEntity getSubAssy() {
        return mSubAssy;
    }
}
