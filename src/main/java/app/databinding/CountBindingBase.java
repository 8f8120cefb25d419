package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the counter header. Values are boxed so callers can pass null, as
 * CollectionFragmentBinding does before its counts have values.
 */
public abstract class CountBindingBase extends ViewDataBinding {
    public final TextView primaryText;
    public final TextView secondaryText;
    public Float endSize;
    public Integer count;
    public Float startSize;
    public Integer position;

    public CountBindingBase(Object obj, View view, int i, TextView textView, TextView textView2) {
        super(obj, view, i);

        this.primaryText = textView;
        this.secondaryText = textView2;
    }

    public abstract void setCount(Integer num);

    public abstract void setStartSize(Float f);

    public abstract void setPosition(Integer num);

    public abstract void setEndSize(Float f);
}
