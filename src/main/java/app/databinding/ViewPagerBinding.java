/*
 * Abstract base for a layout with a page indicator, a next button, a toolbar and a view pager. It
 * also holds a Boolean flag variable, which getFlag returns and subclasses set through setFlag.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

public abstract class ViewPagerBinding extends ViewDataBinding {
    protected Boolean mFlag;
    public final PageIndicatorView pageIndicator;
    public final Button nextButton;
    public final Toolbar toolbar;
    public final ViewPager viewPager;

    /**
     * i goes to ViewDataBinding as the number of observed local fields.
     */
    public ViewPagerBinding(Object obj, View view, int i, PageIndicatorView pageIndicatorView, Button button, Toolbar toolbar, ViewPager viewPager2) {
        super(obj, view, i);
        this.pageIndicator = pageIndicatorView;
        this.nextButton = button;
        this.toolbar = toolbar;
        this.viewPager = viewPager2;
    }

    public abstract void setFlag(Boolean bool);

    public Boolean getFlag() {
        return mFlag;
    }
}
