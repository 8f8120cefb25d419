/*
 * Abstract binding base for the album layout. It exposes the coordinate view, photo list and
 * toolbar as public fields and holds the view model that a concrete subclass stores in
 * setViewModel and reads when binding. The constructor accepts a guideline but does not keep it.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.album.AssyPhotoViewModel;
import jp.melbenix.dreamlinerexplorer.view.album.PhotoListRecyclerView;
import jp.melbenix.dreamlinerexplorer.view.common.CoordinateView;

public abstract class AlbumBinding extends ViewDataBinding {
  public final CoordinateView coordinateView;

  public final PhotoListRecyclerView photoList;

  public final Toolbar toolbar;

  protected AssyPhotoViewModel mViewModel;

  public AlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinateView coordinateView, Guideline guideStart, PhotoListRecyclerView photoList,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinateView = coordinateView;
    this.photoList = photoList;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(AssyPhotoViewModel viewModel);

    /**
     * Returns the field the subclass setter writes; it stays null until a view model is set.
     */
    public AssyPhotoViewModel getViewModel() {
        return mViewModel;
    }
}
