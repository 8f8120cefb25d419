/*
 * Abstract binding base for a two-button layout. The constructor receives the icon, label and both
 * guideline views but keeps only the two buttons as public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPairBinding extends ViewDataBinding {
  public final Button firstButton;

  public final Button secondButton;

  public ButtonPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, Button firstButton, TextView label, Guideline middle,
      Guideline middle2, Button secondButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }
}
