/*
 * Abstract base for bindings that take a title string. Subclasses implement setTitle, and getTitle
 * returns mTitle, which is null until stored.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {

    protected String mTitle;

    public TitleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return mTitle;
    }
}
