/*
 * Abstract binding base that keeps a toolbar, its title text and four buttons, handed in by a
 * subclass constructor and stored unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

abstract public class ToolbarBaseBinding extends ViewDataBinding {

  public final Button firstButton;
  public final Button secondButton;
  public final Button thirdButton;
  public final Toolbar toolbar;
  public final Button fourthButton;
  public final TextView titleText;

  /**
   * Arguments are stored in the order given; the toolbar sits between the third and fourth buttons
   * in the list.
   */
  public ToolbarBaseBinding(Object bindingComponent, View root, int localFieldCount, Button firstButton, Button secondButton, Button thirdButton, Toolbar toolbar, Button fourthButton, TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.toolbar = toolbar;
    this.fourthButton = fourthButton;
    this.titleText = titleText;
  }

}
