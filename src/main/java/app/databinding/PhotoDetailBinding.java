/*
 * Binds a PhotoSelectViewModel to a photo detail screen: the selected photo's coordinate and
 * creation date fill the coordinate view and title, and the assy name fills the toolbar. Both
 * LiveData sources are observed through registration slots 0 and 1, whose change callbacks set
 * dirty bits 1 and 2; setViewModel sets 4 and invalidateAll sets 8. executeBindings redraws only
 * the group whose bits are set, so a new photo leaves the toolbar alone and a new assy leaves the
 * photo views alone.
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

public class PhotoDetailBinding extends MainBaseBinding  {
	
	@NonNull
	public final ConstraintLayout rootLayout;
	
	public static final SparseIntArray sViewsWithIds;
	
	/**
	 * Bits: 1 is a selected-photo emission, 2 an assy emission, 4 a replaced view model and 8 a
	 * full invalidate.
	 */
	public long mDirtyFlags;
	
	static {
		sViewsWithIds = new SparseIntArray();
		// The pager has an id but no expression, so it is listed here to be placed in slot 4.
		sViewsWithIds.put(R.id.view_pager, 4);
	}
	
	@SuppressWarnings({"unchecked", "ConstantConditions"})
	public PhotoDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View _root) {
		this(bindingComponent, _root, mapBindings(bindingComponent, _root, 5, null, sViewsWithIds));
	}
	
	private PhotoDetailBinding(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
		// The 2 is the number of observable slots and matches registration ids 0 and 1; views are
		// passed in the base constructor's order of coordinates, title, toolbar and pager.
		super(bindingComponent, _root, 2, (CoordinateView) bindings[2], (TextView) bindings[3], (Toolbar) bindings[1], (ViewPager) bindings[4]);
		
		mDirtyFlags = -1L;
		
		coordinates.setTag(null);
		title.setTag(null);
		
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		
		toolbar.setTag(null);
		
		_root.setTag(R.id.dataBinding, this);
		
		invalidateAll();
	}
	
	@Override
	public void setViewModel(@Nullable PhotoSelectViewModel viewModel) {
		// Bit 4 is inside both masks, so a new model makes both LiveData sources be fetched again
		// from it and registered again.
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
		
		if (((15L & dirtyFlags) != 0)) {
			
			// Mask 13 is bits 1, 4 and 8. Example: if only the assy LiveData emits, the flags are
			// 2, so 2 & 13 is 0 and this block is skipped, while 2 & 14 runs the assy block.
			if ((dirtyFlags & 13L) != 0) {
				data = (model != null) ? model.getSelectedPhoto() : null;
				// Registering in slot 0 replaces any LiveData registered there before, so after a
				// model swap only the new source can mark bit 1; a null model registers null.
				updateLiveDataRegistration(0, data);
				
				final Photo photo = (data != null) ? data.getValue() : null;
				// With no model, no LiveData or no value yet, the coordinate and date stay null
				// and are still passed to the views below.
				if (photo != null) {
					photoCoordinate = photo.getCoordinate();
					date = photo.getCreated();
				}
			}
			
			if ((dirtyFlags & 14L) != 0) {
				final LiveData<AssyEntity> assyLiveData_getValue_model = (model != null) ? model.getAssyLiveData() : null;
				updateLiveDataRegistration(1, assyLiveData_getValue_model);
				
				final AssyEntity assy = (assyLiveData_getValue_model != null) ? assyLiveData_getValue_model.getValue() : null;
				if (assy != null) {
					assyName = assy.getName();
				}
			}
		}
		
		if ((dirtyFlags & 13L) != 0) {
			this.coordinates.setCoordinate(photoCoordinate);
			// The photo_date string is read from resources on every pass and handed with the date
			// to BindingAdapters.setDateText.
			final String string = this.title.getResources().getString(R.string.photo_date);
			BindingAdapters.setDateText(this.title, date, string);
		}
		if ((dirtyFlags & 14L) != 0) {
			// assyName stays null if the model, its LiveData or the value is missing, and the
			// title is set to it anyway.
			this.toolbar.setTitle(assyName);
		}
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
		// localFieldId is the slot given to updateLiveDataRegistration; returning true makes the
		// base class schedule a rebind.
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
		// A LiveData emission arrives with field id 0, the whole-object id, so only that id sets
		// the photo bit.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}
	
	private boolean onChangeViewModelAssyLiveData(LiveData<AssyEntity> viewModelAssyLiveData, int fieldId) {
		// Same rule as the photo slot, but this one sets bit 2, so only the toolbar title is
		// redrawn.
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
        if (BR.viewModel == variableId) {
            setViewModel((PhotoSelectViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
