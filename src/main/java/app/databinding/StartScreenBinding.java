/*
 * Abstract base for a start screen binding that keeps the icon and the start button and holds the
 * title string returned by getTitle; the title text view is accepted by the constructor but not
 * stored.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StartScreenBinding extends ViewDataBinding {

    protected String mTitle;

    public final android.widget.ImageView icon;
    public final android.widget.Button startButton;
    public StartScreenBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView icon
        , android.widget.Button startButton
        , android.widget.TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.startButton = startButton;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return mTitle;
    }
}
