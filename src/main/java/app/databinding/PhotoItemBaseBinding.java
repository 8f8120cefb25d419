/*
 * Abstract binding base for a single photo image; it holds the image view and a public Photo field
 * that subclasses set through setPhoto.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import jp.melbenix.dreamlinerexplorer.model.db.Photo;

abstract public class PhotoItemBaseBinding extends ViewDataBinding {

  public Photo photo;
  public final ImageView image;

  public PhotoItemBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView image) {
    super(bindingComponent, root, localFieldCount);
    this.image = image;
  }

  public abstract void setPhoto(Photo photo);

}
