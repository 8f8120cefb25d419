/*
 * Abstract binding base that holds a coordinate view, title text, toolbar and view pager plus a
 * PhotoSelectViewModel; subclasses implement setViewModel, and getViewModel returns the mViewModel
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.detail.PhotoSelectViewModel;
import jp.melbenix.dreamlinerexplorer.view.common.CoordinateView;

abstract public class MainBaseBinding extends ViewDataBinding {

  /**
   * The constructor leaves this null; getViewModel returns whatever is stored here.
   */
  protected PhotoSelectViewModel mViewModel;
  public final CoordinateView coordinates;
  public final TextView title;
  public final Toolbar toolbar;
  public final ViewPager pager;

  public MainBaseBinding(Object bindingComponent, View root, int localFieldCount, CoordinateView coordinates, TextView title, Toolbar toolbar, ViewPager pager) {
    super(bindingComponent, root, localFieldCount);
    this.coordinates = coordinates;
    this.title = title;
    this.toolbar = toolbar;
    this.pager = pager;
  }

  public abstract void setViewModel(PhotoSelectViewModel viewModel);

    public PhotoSelectViewModel getViewModel() {
        return mViewModel;
    }
}
