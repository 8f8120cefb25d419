/*
 * Abstract base for a layout with a button, an image and a toolbar. It holds a check-in view model
 * as its lesson variable, which getLesson returns and subclasses set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.checkin.vm.CheckInViewModel;

public abstract class ToolbarBinding extends ViewDataBinding {
    public final Button button;
    public final ImageView imageView;
    public final Toolbar toolbar;
    protected CheckInViewModel mLesson;

    /**
     * The text view and both guidelines are accepted but not kept as fields.
     */
    public ToolbarBinding(Object obj, View view, int i, Button button2, TextView textView, Guideline guideline, Guideline guideline2, ImageView imageView2, Toolbar toolbar2) {
        super(obj, view, i);
        this.button = button2;
        this.imageView = imageView2;
        this.toolbar = toolbar2;
    }

    public abstract void setLesson(CheckInViewModel checkInViewModel);

    public CheckInViewModel getLesson() {
        return mLesson;
    }
}
