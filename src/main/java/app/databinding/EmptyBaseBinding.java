/*
 * Abstract binding base with a constant NONE of 0; its constructor forwards only the component,
 * root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

abstract public class EmptyBaseBinding extends ViewDataBinding {

  public static final int NONE;

  static {
    NONE = 0;
  }

  public EmptyBaseBinding(Object bindingComponent, View root, int localFieldCount, View background, TextView text) {
    super(bindingComponent, root, localFieldCount);
  }

}
