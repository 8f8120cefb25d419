/*
 * Holds the view references shared by find-screen bindings, along with the MarkerViewModel field
 * that setViewModel implementations fill. getViewModel returns that field, which stays null until
 * a subclass stores a model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.marker.ui.MarkerViewModel;
import jp.melbenix.dreamlinerexplorer.view.find.FindAssyRecyclerView;
import jp.melbenix.dreamlinerexplorer.view.find.FindMapView;

/**
 * Base for the find screen binding. It keeps the assy list, included counter, image, subtitle text,
 * action button, map and toolbar views, and subclasses implement setViewModel to bind a
 * MarkerViewModel.
 */
public abstract class FindBinding extends ViewDataBinding {

    public final FindAssyRecyclerView assyRecycler;
    public final CountBindingBase counter;
    public final ImageView image;
    public final TextView subtitle;
    public final ImageButton actionButton;
    public final FindMapView mapView;
    public final Toolbar toolbar;
    /**
     * Protected so a subclass's setViewModel can store the model that getViewModel later returns.
     */
    protected MarkerViewModel mViewModel;

    public FindBinding(Object bindingComponent, View root, int localFieldCount, TextView aboutAssyTitle, FindAssyRecyclerView assyRecycler, TextView aboutVideoTitle, CountBindingBase counter, ImageView image, TextView subtitle, ImageButton actionButton, TextView stampTitle, TextView title, FindMapView mapView, TextView subTitle, Toolbar toolbar) {
        // localFieldCount is handed to ViewDataBinding, which sizes its listener slots for
        // observed fields. The constructor then keeps the views that subclasses bind.
        super(bindingComponent, root, localFieldCount);
        this.assyRecycler = assyRecycler;
        this.counter = counter;
        this.image = image;
        this.subtitle = subtitle;
        this.actionButton = actionButton;
        this.mapView = mapView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(MarkerViewModel viewModel);

    public MarkerViewModel getViewModel() {
        return mViewModel;
    }
}
