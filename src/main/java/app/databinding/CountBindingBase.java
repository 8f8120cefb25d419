/*
 * Base binding for a counter layout with two text views. It holds a count, a position and start
 * and end text sizes, which subclasses store when the abstract setters run.
 * CollectionFragmentBinding feeds it its counts and sizes.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CountBindingBase extends ViewDataBinding {
    public final TextView primaryText;
    public final TextView secondaryText;
    protected Float mEndSize;
    protected Integer mCount;
    protected Float mStartSize;
    protected Integer mPosition;

    public CountBindingBase(Object obj, View view, int i, TextView textView, TextView textView2) {
        super(obj, view, i);

        this.primaryText = textView;
        this.secondaryText = textView2;
    }

    /**
     * Implementations must store the value in mCount for getCount to return it; the other setters
     * follow the same pattern.
     */
    public abstract void setCount(Integer num);

    public abstract void setStartSize(Float f);

    public abstract void setPosition(Integer num);

    public abstract void setEndSize(Float f);

    public Float getEndSize() {
        return mEndSize;
    }

    public Integer getCount() {
        return mCount;
    }

    public Float getStartSize() {
        return mStartSize;
    }

    public Integer getPosition() {
        return mPosition;
    }
}
