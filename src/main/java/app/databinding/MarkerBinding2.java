/*
 * Base binding for the find map layout. It keeps the map image, the marker container and the me
 * and popup marker views. inflate builds the concrete binding from the view_find_map layout
 * through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.melbenix.dreamlinerexplorer.view.find.MeMarkerView;
import jp.melbenix.dreamlinerexplorer.view.find.PopupMarkerView;

public abstract class MarkerBinding2 extends ViewDataBinding {

    public static final int defaultValue = 0;

    public final ImageView map;
    public final FrameLayout markerContainer;
    public final MeMarkerView meMarker;
    public final PopupMarkerView popupMarker;

    public MarkerBinding2(Object bindingComponent, View root, int localFieldCount, TextView label, ImageView image, FrameLayout container, MeMarkerView meMarker, PopupMarkerView popupMarker) {
        super(bindingComponent, root, localFieldCount);
        this.map = image;
        this.markerContainer = container;
        this.meMarker = meMarker;
        this.popupMarker = popupMarker;
    }

    /**
     * DataBindingUtil returns the binding class generated for this layout, so the result is a
     * subclass of this type. root and attachToRoot act as in LayoutInflater.inflate.
     */
    public static MarkerBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.melbenix.dreamlinerexplorer.R.layout.view_find_map, root, attachToRoot);
    }
}
