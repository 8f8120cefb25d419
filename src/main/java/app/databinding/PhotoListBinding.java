/*
 * Binds an album screen to an AssyPhotoViewModel: three LiveData values supply the coordinate
 * view, the photo list with its empty label, and the toolbar title. Each LiveData is observed in a
 * local field slot, and a change sets its bit in mDirtyFlags through onFieldChange.
 * executeBindings reads and applies only the values whose own bit, the view model bit 0x8 or the
 * full-invalidation bit 0x10 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.album.AssyPhotoViewModel;
import androidx.databinding.DataBindingComponent;
import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.model.db.AssyEntity;
import jp.melbenix.dreamlinerexplorer.model.db.Photo;
import jp.melbenix.dreamlinerexplorer.view.album.PhotoListRecyclerView;
import jp.melbenix.dreamlinerexplorer.view.common.CoordinateView;

public class PhotoListBinding extends AlbumBinding  {

    /**
     * Only the centre guideline needs an id mapping, to slot 5; the other slots are filled from
     * binding tags.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.guide_center, 5);
    }

    /**
     * Bits 0x1, 0x2 and 0x4 follow slots 0 to 2 (coordinates, photos, assy); 0x8 comes from
     * setViewModel and 0x10 from invalidateAll.
     */
    public long mDirtyFlags = -1L;


    public final ConstraintLayout layout;
    public final CoordinateView coordinates;
    public final TextView emptyLabel;

    public PhotoListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    // bindings holds the views mapped from the layout, the root at index 0
    private PhotoListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets three observable slots, the guideline from slot 5, the photo list
        // from slot 4 and the toolbar from slot 1.
        super(bindingComponent, root, 3, null,
                (Guideline) bindings[5],
                (PhotoListRecyclerView) bindings[4],
                (Toolbar) bindings[1]);
        this.layout = (ConstraintLayout) bindings[0];
        this.layout.setTag(null);
        this.coordinates = (CoordinateView) bindings[2];
        this.coordinates.setTag(null);
        this.emptyLabel = (TextView) bindings[3];
        this.emptyLabel.setTag(null);
        this.photoList.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and clearing the bits under the lock lets a LiveData change during this pass
            // set a fresh bit for the next one.
            this.mDirtyFlags = 0L;
        }
        AssyPhotoViewModel viewModel = this.mViewModel;
        List viewModelPhotosValue;
        int viewModelPhotosEmptyViewVisibility;
        String viewModelAssyValueName;
        List viewModelCoordinatesLiveDataValue;

        // 0x1f covers all five bits; each inner mask pairs one slot bit with 0x8 and 0x10, for
        // example 0x19 = 0x10 | 0x8 | 0x1.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                LiveData viewModelCoordinatesLiveData;
                if (viewModel != null) {
                    viewModelCoordinatesLiveData = viewModel.getCoordinatesLiveData();
                } else {
                    viewModelCoordinatesLiveData = null;
                }
                // Registers slot 0 as an observer of the coordinates LiveData; null drops any
                // earlier observer in that slot.
                updateLiveDataRegistration(0, viewModelCoordinatesLiveData);
                if (viewModelCoordinatesLiveData != null) {
                    viewModelCoordinatesLiveDataValue = (List) viewModelCoordinatesLiveData.getValue();
                } else {
                    viewModelCoordinatesLiveDataValue = null;
                }
            } else {
                viewModelCoordinatesLiveDataValue = null;
            }
            long photosDirty = dirtyFlags & 0x1aL;
            if (photosDirty != 0) {
                LiveData<List<Photo>> viewModelPhotos;
                if (viewModel != null) {
                    // read viewModel.photos
                    viewModelPhotos = viewModel.getPhotos();
                } else {
                    viewModelPhotos = null;
                }
                updateLiveDataRegistration(1, viewModelPhotos);
                if (viewModelPhotos != null) {
                    viewModelPhotosValue = viewModelPhotos.getValue();
                } else {
                    viewModelPhotosValue = null;
                }
                // A null list counts as not empty. Example: an empty list shows the empty label,
                // while three photos or a null list hide it with GONE.
                boolean viewModelPhotosIsEmpty;
                if (viewModelPhotosValue != null) {
                    viewModelPhotosIsEmpty = viewModelPhotosValue.isEmpty();
                } else {
                    viewModelPhotosIsEmpty = false;
                }
                if(photosDirty != 0) {
                    if(viewModelPhotosIsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read viewModel.photos.isEmpty() ? View.VISIBLE : View.GONE
                    viewModelPhotosEmptyViewVisibility = ((viewModelPhotosIsEmpty)) ? (View.VISIBLE) : (View.GONE);
            } else {
                viewModelPhotosValue = null;
                viewModelPhotosEmptyViewVisibility = 0;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData viewModelAssyLiveData;
                if (viewModel != null) {
                    viewModelAssyLiveData = viewModel.getAssyLiveData();
                } else {
                    viewModelAssyLiveData = null;
                }
                updateLiveDataRegistration(2, viewModelAssyLiveData);
                // The title becomes the assy's name, or null when the LiveData or its value is
                // missing.
                AssyEntity viewModelAssyValue;
                if (viewModelAssyLiveData != null) {
                    viewModelAssyValue = (AssyEntity) viewModelAssyLiveData.getValue();
                } else {
                    viewModelAssyValue = null;
                }

                    // read viewModel.assy != null ? viewModel.assy.getName() : null
                    viewModelAssyValueName = ((viewModelAssyValue) != null) ? (viewModelAssyValue.getName()) : (null);
            } else {
                viewModelAssyValueName = null;
            }
        } else {
            viewModelAssyValueName = null;
            viewModelPhotosValue = null;
            viewModelPhotosEmptyViewVisibility = 0;
            viewModelCoordinatesLiveDataValue = null;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Coordinates go to the view as read, null included.
            this.coordinates.setCoordinates(viewModelCoordinatesLiveDataValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Label visibility and list come from the same read and are set under the same mask,
            // so they stay in step.
            this.emptyLabel.setVisibility(viewModelPhotosEmptyViewVisibility);
            this.photoList.setPhotos(viewModelPhotosValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.toolbar.setTitle(viewModelAssyValueName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 alone suffices, since every mask in executeBindings includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; an unknown slot returns
        // false and asks for no rebind.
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

        // fieldId 0 is the whole-value change a LiveData reports; only then is the slot marked and
        // true returned so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhotos(LiveData ViewModelPhotos, int fieldId) {

        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAssyLiveData(LiveData ViewModelAssyLiveData, int fieldId) {

        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AssyPhotoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of this binding of property id 31 before scheduling the rebind.
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is handled; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((AssyPhotoViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
