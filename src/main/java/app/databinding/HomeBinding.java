/*
 * Abstract binding base for the home layout. It exposes the collection button, the included
 * counter binding, the map view, the content layout, the subject root and the toolbar as public
 * fields, and holds the check-in view model that a concrete subclass stores in setViewModel. The
 * constructor also receives two guidelines, a cloud icon and a space view, but keeps none of them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.checkin.CheckInViewModel;
import jp.melbenix.dreamlinerexplorer.view.home.HomeMapView;

public abstract class HomeBinding extends ViewDataBinding {
  public final Button buttonCollection;

  public final CountBindingBase viewCounter;

  public final HomeMapView mapView;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout subjectRoot;

  public final Toolbar toolbar;

  protected CheckInViewModel mViewModel;

  public HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonCollection, CountBindingBase viewCounter, Guideline guideEnd,
      Guideline guideStart, ImageView cloudIcon, HomeMapView mapView,
      ConstraintLayout contentLayout, Space spaceCard, ConstraintLayout subjectRoot,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCollection = buttonCollection;
    this.viewCounter = viewCounter;
    this.mapView = mapView;
    this.contentLayout = contentLayout;
    this.subjectRoot = subjectRoot;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(CheckInViewModel viewModel);

    /**
     * Returns the field the subclass setter writes; it stays null until a view model is set.
     */
    public CheckInViewModel getViewModel() {
        return mViewModel;
    }
}
