/*
 * Shows the selected photo from a PhotoSelectViewModel: its coordinate goes to the coordinate
 * view, its creation date to the title and the assy name to the toolbar. The selected-photo and
 * assy LiveData are registered in observable slots 0 and 1, and each emission sets its own dirty
 * bit (1 or 2). A new view model sets 4 and a full invalidate sets 8, and either one refreshes
 * both groups. The pager is only located here, with no data bound to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import app.detail.PhotoSelectViewModel;
import common.binding.adapter.BindingAdapters;
import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.model.db.AssyEntity;
import jp.melbenix.dreamlinerexplorer.model.db.Coordinate;
import jp.melbenix.dreamlinerexplorer.model.db.Photo;
import jp.melbenix.dreamlinerexplorer.view.common.CoordinateView;

public class PhotoDetailPagerBinding extends MainBaseBinding  {
	
	@NonNull
	public final ConstraintLayout rootLayout;
	
	public static final SparseIntArray sViewsWithIds;
	
	/**
	 * Bit 1 means a new photo value, 2 a new assy value, 4 a new view model and 8 that everything
	 * is invalid.
	 */
	public long mDirtyFlags;
	
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.view_pager, 4);
	}
	
	@SuppressWarnings({"unchecked", "ConstantConditions"})
	public PhotoDetailPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View _root) {
		// The five slots are the root, toolbar, coordinate view, title and pager; the pager's slot
		// comes from sViewsWithIds.
		this(bindingComponent, _root, mapBindings(bindingComponent, _root, 5, null, sViewsWithIds));
	}
	
	private PhotoDetailPagerBinding(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
		// The third argument, 2, sizes the observer table for the two LiveData registrations.
		super(bindingComponent, _root, 2, (CoordinateView) bindings[2], (TextView) bindings[3], (Toolbar) bindings[1], (ViewPager) bindings[4]);
		
		mDirtyFlags = -1L;
		
		coordinates.setTag(null);
		title.setTag(null);
		
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		
		toolbar.setTag(null);
		
		_root.setTag(R.id.dataBinding, this);
		
		// Invalidating sets bit 8, which both masks include, so the first pass fills the photo
		// views and the toolbar.
		invalidateAll();
	}
	
	@Override
	public void setViewModel(@Nullable PhotoSelectViewModel viewModel) {
		// The model is stored before the bit is set, so the scheduled pass reads the new model.
		this.mViewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 4L;
		}
		notifyPropertyChanged(31);
		requestRebind();
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 8;
		}
		requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}
	
	@Override
	public void executeBindings() {
		LiveData<Photo> data = null;
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		
		@Nullable String assyName = null;
		@Nullable PhotoSelectViewModel model = mViewModel;
		
		org.threeten.bp.LocalDateTime date = null;
		Coordinate photoCoordinate = null;
		
		// 15 is every bit; inside, 13 selects the photo group (1, 4, 8) and 14 the assy group (2,
		// 4, 8).
		if (((15L & dirtyFlags) != 0)) {
			
			if ((dirtyFlags & 13L) != 0) {
				data = (model != null) ? model.getSelectedPhoto() : null;
				// Slot 0 now observes this LiveData alone, and its emissions reach
				// onChangeViewModelSelectedPhoto.
				updateLiveDataRegistration(0, data);
				
				final Photo photo = (data != null) ? data.getValue() : null;
				// A photo that has not been emitted yet leaves the coordinate and date null, and
				// those nulls are passed to the views.
				if (photo != null) {
					photoCoordinate = photo.getCoordinate();
					date = photo.getCreated();
				}
			}
			
			if ((dirtyFlags & 14L) != 0) {
				final LiveData<AssyEntity> assyLiveData_getValue_model = (model != null) ? model.getAssyLiveData() : null;
				// Registering slot 1 again on each assy-group pass keeps it bound to whichever
				// model is current.
				updateLiveDataRegistration(1, assyLiveData_getValue_model);
				
				final AssyEntity assy = (assyLiveData_getValue_model != null) ? assyLiveData_getValue_model.getValue() : null;
				if (assy != null) {
					assyName = assy.getName();
				}
			}
		}
		
		if ((dirtyFlags & 13L) != 0) {
			this.coordinates.setCoordinate(photoCoordinate);
			// The date is rendered with the photo_date resource string by
			// BindingAdapters.setDateText.
			final String string = this.title.getResources().getString(R.string.photo_date);
			BindingAdapters.setDateText(this.title, date, string);
		}
		if ((dirtyFlags & 14L) != 0) {
			// Updated only when bit 2, 4 or 8 is set, so photo emissions leave the title as it is.
			this.toolbar.setTitle(assyName);
		}
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
		// Slot ids 0 and 1 mirror the two registration calls; any other slot returns false and
		// schedules nothing.
		switch (localFieldId) {
			case 0: {
				return onChangeViewModelSelectedPhoto((LiveData<Photo>) observable, fieldId);
			}
			case 1: {
				return onChangeViewModelAssyLiveData((LiveData<AssyEntity>) observable, fieldId);
			}
		}
		return false;
	}
	
	private boolean onChangeViewModelSelectedPhoto(LiveData<Photo> viewModelSelectedPhoto, int fieldId) {
		// Field id 0 is the whole-object change that a LiveData emission reports; other ids leave
		// the flags unchanged.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}
	
	private boolean onChangeViewModelAssyLiveData(LiveData<AssyEntity> viewModelAssyLiveData, int fieldId) {
		// Sets bit 2, which only the 14 mask includes, so an assy emission redraws only the
		// toolbar.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted; any other id returns false and nothing is changed.
        if (BR.viewModel == variableId) {
            setViewModel((PhotoSelectViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
