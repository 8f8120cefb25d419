package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.passport.PassportStamp;

/**
 * Base holding the layout and a PassportStamp list named photos, which subclasses fill through
 * setStamps.
 */
abstract public class RouteListBaseBinding extends ViewDataBinding {

  protected List<PassportStamp> mStamps;
  public final ConstraintLayout layout;

  public RouteListBaseBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout layout) {
    super(bindingComponent, root, localFieldCount);
    this.layout = layout;
  }

  public abstract void setStamps(List<PassportStamp> photos);

    public List<PassportStamp> getStamps() {
        return mStamps;
    }
}
