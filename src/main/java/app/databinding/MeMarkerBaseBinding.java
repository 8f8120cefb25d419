/*
 * Abstract binding base that keeps the direction view and the inner area, outer area and marker
 * images of a me-marker layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import jp.melbenix.dreamlinerexplorer.view.find.MeMarkerDirectionView;

abstract public class MeMarkerBaseBinding extends ViewDataBinding {

  public final MeMarkerDirectionView direction;
  public final ImageView innerArea;
  public final ImageView outerArea;
  public final ImageView marker;

  /**
   * The argument order is direction, innerArea, marker, outerArea, which differs from the field
   * order.
   */
  public MeMarkerBaseBinding(Object bindingComponent, View root, int localFieldCount, MeMarkerDirectionView direction, ImageView innerArea, ImageView marker, ImageView outerArea) {
    super(bindingComponent, root, localFieldCount);
    this.direction = direction;
    this.innerArea = innerArea;
    this.outerArea = outerArea;
    this.marker = marker;
  }

}
