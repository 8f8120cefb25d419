/*
 * Abstract binding base that keeps a single ImageView, the marker, which a concrete subclass
 * passes in after mapping its views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBaseBinding extends ViewDataBinding {
    public final ImageView marker;

    public ImageBaseBinding(Object bindingComponent, View view, int numVariables, ImageView marker) {
        super(bindingComponent, view, numVariables);
        this.marker = marker;
    }

}
