package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout that exposes a single ImageView.
 */
public abstract class ImageBaseBinding extends ViewDataBinding {
    public final ImageView imageView;

    public ImageBaseBinding(Object bindingComponent, View view, int numVariables, ImageView imageView) {
        super(bindingComponent, view, numVariables);
        this.imageView = imageView;
    }

}
