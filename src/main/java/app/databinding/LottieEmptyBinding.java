/*
 * Holds the two views of a layout with a Lottie animation view and a message text, passing the
 * root and field count to ViewDataBinding. It declares no variables or setters of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieEmptyBinding extends ViewDataBinding {
  /**
   * Assigned 0 once in the static initialiser.
   */
  public static final int DEFAULT_FLAGS;

  public final LottieAnimationView lottieView;

  public final TextView messageText;

  static {
    DEFAULT_FLAGS = 0;
  }

  public LottieEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieView, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieView = lottieView;
    this.messageText = messageText;
  }
}
