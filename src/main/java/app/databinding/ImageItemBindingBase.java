/*
 * Abstract binding base that keeps the root ConstraintLayout of an image item; its static inflate
 * inflates a layout through DataBindingUtil and returns the binding typed as this class.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageItemBindingBase extends ViewDataBinding {
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public static final int BR_callback = 0;

    public ImageItemBindingBase(Object LocalFieldCount, View root, int Root, android.widget.ImageView imageView, androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        super(LocalFieldCount, root, Root);
        this.rootLayout = rootLayout;
    }

    /**
     * When attachToRoot is true, the inflated view is added to root, following LayoutInflater
     * rules.
     */
    public static ImageItemBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.melbenix.dreamlinerexplorer.R.layout.view_coordinate, root, attachToRoot);
    }
}
