/*
 * Abstract binding base for a stat card. It exposes the card, icon and value text views and holds
 * a view model object of type FindAssyDpo, which a subclass stores in setViewModel; getViewModel
 * returns it, or null before it is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.marker.ui.FindAssyDpo;

public abstract class StatCardBinding extends ViewDataBinding {
  public final CardView cardView;

  public final ImageView iconView;

  public final TextView valueText;

  protected FindAssyDpo mViewModel;

  public StatCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView iconView, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.iconView = iconView;
    this.valueText = valueText;
  }

  public abstract void setViewModel(FindAssyDpo viewModel);

    public FindAssyDpo getViewModel() {
        return mViewModel;
    }
}
