/*
 * Base for a binding with one TextView and one text variable. Subclasses implement setText to
 * store mText and update the view, and getText reads the stored value back.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBaseBinding extends ViewDataBinding {

  // Layouts
  @NonNull
  public final TextView textView;

  // Data Variables
  protected String mText;

  public SingleTextBaseBinding(
          @NonNull Object obj,
          @NonNull View view,
          int localFiledCount,
          @NonNull TextView textView
  ) {
    super(obj, view, localFiledCount);

    this.textView = textView;
  }

  public abstract void setText(@Nullable String text);

    public String getText() {
        return mText;
    }
}
