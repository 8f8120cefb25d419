/*
 * Keeps the button and image views of an action-button layout for callers, and holds the text in
 * mText, which getText returns. How the text is written and shown is left to subclasses through
 * setText.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonBinding extends ViewDataBinding {

    @NonNull
    public final Button button;
    @NonNull
    public final ImageView image;
    protected String mText;

    public ActionButtonBinding(Object bindingComponent, View root, int localFieldCount, TextView buttonTextView, Guideline guidelineEnd, Guideline guidelineStart, Button button, ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.image = image;
    }

    /**
     * getText returns only what a subclass has stored in mText, so it stays null until a subclass
     * assigns it.
     */
    public abstract void setText(@Nullable String text);

    public String getText() {
        return mText;
    }
}
