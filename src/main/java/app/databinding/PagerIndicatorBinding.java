/*
 * Abstract binding for a layout with a toolbar, a view pager and a page indicator, which also
 * holds a bindable check-in view model. Subclasses implement setPagerModel. getPagerModel returns
 * mPagerModel, which stays null until a subclass assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.passport.CheckInViewModel;

import com.rd.PageIndicatorView;

public abstract class PagerIndicatorBinding extends ViewDataBinding 
{
	@Bindable
	protected CheckInViewModel mPagerModel;
	
	@NonNull
	public final PageIndicatorView indicator;
	@NonNull
	public final Toolbar toolbar;
	@NonNull
	public final ViewPager viewPager;
	
	public PagerIndicatorBinding(@Nullable Object bindingComponent, @NonNull View root, int numBindings, @NonNull PageIndicatorView indicator, @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
		super(bindingComponent, root, numBindings);
		this.indicator = indicator;
		this.toolbar = toolbar;
		this.viewPager = viewPager;
	}
	
	public abstract void setPagerModel(@Nullable CheckInViewModel pagerModel);
	

  public CheckInViewModel getPagerModel() {
    return mPagerModel;
  }
}
