/*
 * Concrete album binding that turns a bitmask of changed inputs into view updates. Setting the
 * view model, or a change in its coordinates, photos or assembly LiveData, sets a bit in
 * dirtyFlags and requests a rebind. executeBindings then takes and clears the mask, re-reads and
 * re-registers only the affected LiveData, and updates the coordinate view, title visibility,
 * photo list and toolbar title. Bit 0x10 means a full rebind and is part of every mask.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.album.AssyPhotoViewModel;
import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.model.db.AssyEntity;
import jp.melbenix.dreamlinerexplorer.model.db.Photo;
import jp.melbenix.dreamlinerexplorer.view.album.PhotoListRecyclerView;
import jp.melbenix.dreamlinerexplorer.view.common.CoordinateView;

public class AlbumBindingImpl extends AlbumBinding {
  public final ConstraintLayout rootLayout;

  public final TextView titleTextView;

  public AlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings fills five slots from tagged views: 0 root layout, 1 toolbar, 2 coordinate view,
    // 3 photo list, 4 title text. No id map is passed, so untagged views are not captured.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }

  private AlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 3 matches registration slots 0 to 2, one for each observed
    // LiveData. The guideline is null because no slot holds it.
    super(bindingComponent, root, 3, (CoordinateView) bindings[2]
        , null
        , (PhotoListRecyclerView) bindings[3]
        , (Toolbar) bindings[1]
        );
    this.coordinateView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleTextView = (TextView) bindings[4];
    this.titleTextView.setTag(null);
    this.photoList.setTag(null);
    this.toolbar.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets the full-rebind bit so the first executeBindings fills every view.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if(dirtyFlags != 0) {
          return true;
        }
      }
      return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration, and each slot owns one bit: 0
    // coordinates 0x1, 1 photos 0x2, 2 assembly 0x4. A true result makes the base class schedule a
    // rebind; unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCoordinatesLiveData((LiveData) object, fieldId);
      case 1 :
        return onChangeViewModelPhotos((LiveData) object, fieldId);
      case 2 :
        return onChangeViewModelAssyLiveData((LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelCoordinatesLiveData(LiveData ViewModelCoordinatesLiveData, int fieldId) {
    // Only fieldId 0, a change of the LiveData value itself, marks the binding dirty.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPhotos(LiveData ViewModelPhotos, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAssyLiveData(LiveData ViewModelAssyLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. 0x10 is in all three read masks, so any other bits would add
      // nothing.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The mask is copied and cleared under the lock. A change that arrives while the views are
    // being written then sets fresh bits for the next pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int viewModelPhotosIsEmptyViewVISIBLEViewGONE = 0;
    List viewModelCoordinatesLiveDataD = null;
    List<Photo> viewModelPhotosJavaUtilListIsEmpty = null;
    LiveData viewModelCoordinatesLiveData = null;
    AssyEntity viewModelAssyLiveDataD = null;
    String viewModelAssyLiveDataDName = null;
    LiveData<List<Photo>> viewModelPhotos = null;
    LiveData viewModelAssyLiveData = null;
    boolean viewModelPhotosIsEmpty = false;
    AssyPhotoViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x1fL) != 0) {


        // 0x19 is coordinates 0x1, view model 0x8 and full rebind 0x10. The list is re-read when
        // its LiveData fires or when the view model object is replaced.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.coordinatesLiveData
                    viewModelCoordinatesLiveData = viewModel.getCoordinatesLiveData();
                }
                // Registration runs on every pass so slot 0 follows the current view model's
                // LiveData. With no view model it is given null.
                updateLiveDataRegistration(0, viewModelCoordinatesLiveData);


                if (viewModelCoordinatesLiveData != null) {
                    // read viewModel.coordinatesLiveData.getValue()
                    viewModelCoordinatesLiveDataD = (List) viewModelCoordinatesLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getPhotos()
                    viewModelPhotos = viewModel.getPhotos();
                }
                updateLiveDataRegistration(1, viewModelPhotos);


                if (viewModelPhotos != null) {
                    // read viewModel.getPhotos().getValue()
                    viewModelPhotosJavaUtilListIsEmpty = viewModelPhotos.getValue();
                }


                // A null LiveData or a null list leaves isEmpty false. Example: an empty list
                // makes the title VISIBLE, while a non-empty or null list makes it GONE.
                if (viewModelPhotosJavaUtilListIsEmpty != null) {
                    // read viewModel.getPhotos().getValue().isEmpty()
                    viewModelPhotosIsEmpty = viewModelPhotosJavaUtilListIsEmpty.isEmpty();
                }
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelPhotosIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.getPhotos().getValue().isEmpty() ? View.VISIBLE : View.GONE
                viewModelPhotosIsEmptyViewVISIBLEViewGONE = ((viewModelPhotosIsEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.assyLiveData
                    viewModelAssyLiveData = viewModel.getAssyLiveData();
                }
                updateLiveDataRegistration(2, viewModelAssyLiveData);


                if (viewModelAssyLiveData != null) {
                    // read viewModel.assyLiveData.getValue()
                    viewModelAssyLiveDataD = (AssyEntity) viewModelAssyLiveData.getValue();
                }


                // If the view model, LiveData or entity is missing, the name stays null and the
                // toolbar title is set to null.
                if (viewModelAssyLiveDataD != null) {
                    // read viewModel.assyLiveData.getValue().name
                    viewModelAssyLiveDataDName = viewModelAssyLiveDataD.getName();
                }
        }
    }
    // View writes come after all reads and reuse the same masks, so a view is touched only when
    // one of its inputs may have changed.
    if ((dirtyFlags & 0x19L) != 0) {

        this.coordinateView.setCoordinates(viewModelCoordinatesLiveDataD);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        this.titleTextView.setVisibility(viewModelPhotosIsEmptyViewVISIBLEViewGONE);
        this.photoList.setPhotos(viewModelPhotosJavaUtilListIsEmpty);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        this.toolbar.setTitle(viewModelAssyLiveDataDName);
    }
  }

  @Override
  public void setViewModel(AssyPhotoViewModel viewModel) {
    // Bit 0x8 is in all three read masks, so a new view model causes every LiveData to be re-read
    // and re-registered on the next pass.
    this.mViewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(31);
    requestRebind();
  }

  /**
   * Starts with every bit set. The constructor's invalidateAll replaces it with 0x10, and each
   * executeBindings resets it to 0.
   */
  public long dirtyFlags = 0xffffffffffffffffL;
  /* dirty flags
      0x1L: viewModel.coordinatesLiveData
      0x2L: viewModel.photos
      0x4L: viewModel.assyLiveData
      0x8L: viewModel
      0x10L: all bindings
      0x20L: viewModel.photos not empty
      0x40L: viewModel.photos empty
  */

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than the view model returns false, which tells the caller this layout has
        // no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((AssyPhotoViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
