/*
 * Binds a list of passport stamps to four image views by position, rotating each view to its
 * stamp's angle, loading its image URL and hiding any slot whose entry is null. setStamps records
 * the list and sets dirty bit 1, and invalidateAll sets bit 2. executeBindings copies and clears
 * the bits under the lock and then rebuilds all four slots whenever either bit is set. The list
 * reference is shared between the setter and the pass, and only the bits are locked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import java.util.List;

import app.passport.PassportStamp;
import common.binding.adapter.BindingAdapters;
import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;

public class FourImageBinding extends RouteListBaseBinding  {
	
	@NonNull
	public final ImageView imageFirst;
	@NonNull
	public final ImageView imageSecond;
	@NonNull
	public final ImageView imageThird;
	@NonNull
	public final ImageView imageFourth;
	
	/**
	 * Bit 1 is a new stamp list and bit 2 a full invalidate; hasPendingBindings reports true while
	 * any bit is set.
	 */
	public long mDirtyFlags;
	
	@SuppressWarnings({"unchecked", "ConstantConditions"})
	public FourImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View _root) {
		// The five-slot array holds the ConstraintLayout at 0 and the four images at 1 to 4.
		this(bindingComponent, _root, mapBindings(bindingComponent, _root, 5, null, null));
	}
	
	private FourImageBinding(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
		super(bindingComponent, _root, 0, (ConstraintLayout) bindings[0]);
		
		mDirtyFlags = -1L;
		
		layout.setTag(null);
		
		imageFirst = (ImageView) bindings[1];
		imageFirst.setTag(null);
		
		imageSecond = (ImageView) bindings[2];
		imageSecond.setTag(null);
		
		imageThird = (ImageView) bindings[3];
		imageThird.setTag(null);
		
		imageFourth = (ImageView) bindings[4];
		imageFourth.setTag(null);
		
		// Tags the root view with this binding so the binding can be fetched back from the view.
		_root.setTag(R.id.dataBinding, this);
		
		// Runs last, after every view field is assigned, so the first pass has views to update;
		// without a list all four slots end up GONE.
		invalidateAll();
	}
	
	@Override
	public void setStamps(@Nullable List<PassportStamp> photos) {
		// Assigned before the dirty bit is set, so any pass scheduled by requestRebind sees the
		// new list.
		this.mStamps = photos;
		synchronized (this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(25);
		requestRebind();
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Mask 3 covers both bits, so replacing the value with 2 still makes the next pass
			// rebuild everything.
			mDirtyFlags = 2L;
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
		long dirtyFlags = 0;
		synchronized (this) {
			// The bits are cleared here, before any view is touched, so a change that arrives
			// mid-pass schedules its own rebind.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		
		@Nullable List<PassportStamp> photos = this.mStamps;
		@Nullable String photosImageUrl = null;
		int visibilityImageUrl = 0;
		@Nullable String photosImageUrl2 = null;
		int visibilityImageUrl2 = 0;
		@Nullable String photosImageUrl3 = null;
		int visibilityImageUrl3 = 0;
		int photosAngle = 0;
		int photosAngle2 = 0;
		@Nullable String photosImageUrl4 = null;
		int visibilityImageUrl4 = 0;
		int photosAngle3 = 0;
		int photosAngle4 = 0;
		
		if ((dirtyFlags & 3L) != 0) {
			
			final boolean nullPhotos = (photos != null);
			PassportStamp photos3 = null;
			PassportStamp photos1 = null;
			PassportStamp photos2 = null;
			PassportStamp photos0 = null;
			// A non-null list needs at least four entries or List.get throws; a null list leaves
			// all four stamps null.
			if (nullPhotos) {
				photos3 = photos.get(1);
				photos1 = photos.get(2);
				photos2 = photos.get(3);
				photos0 = photos.get(0);
			}
			
			final boolean containsPhotos3 = photos3 != null;
			if (containsPhotos3) {
				photosImageUrl = photos3.imageUrl;
			}
			if (containsPhotos3) {
				photosAngle = photos3.angle;
			}
			
			final boolean containsPhotos1 = photos1 != null;
			if (containsPhotos1) {
				photosImageUrl2 = photos1.imageUrl;
			}
			if (containsPhotos1) {
				photosAngle2 = photos1.angle;
			}
			
			final boolean containsPhotos2 = photos2 != null;
			if (containsPhotos2) {
				photosImageUrl3 = photos2.imageUrl;
			}
			if (containsPhotos2) {
				photosAngle3 = photos2.angle;
			}
			
			final boolean containsPhotos0 = photos0 != null;
			if (containsPhotos0) {
				photosImageUrl4 = photos0.imageUrl;
			}
			if (containsPhotos0) {
				photosAngle4 = photos0.angle;
			}
			
			if ((dirtyFlags & 3L) != 0) {
				dirtyFlags |= containsPhotos3 ? 128L : 64L;
			}
			if ((dirtyFlags & 3L) != 0) {
				dirtyFlags |= containsPhotos1 ? 512L : 256L;
			}
			if ((dirtyFlags & 3L) != 0) {
				dirtyFlags |= containsPhotos2 ? 32L : 16L;
			}
			if ((dirtyFlags & 3L) != 0) {
				dirtyFlags |= containsPhotos0 ? 8L : 4L;
			}
			
			// 0 is View.VISIBLE and 8 is View.GONE. Example: for [a, null, c, d], imageSecond is
			// GONE with angle 0 and a null URL, and the other three show their stamps.
			visibilityImageUrl = (containsPhotos3) ? 0 : 8;
			visibilityImageUrl2 = (containsPhotos1) ? 0 : 8;
			visibilityImageUrl3 = (containsPhotos2) ? 0 : 8;
			visibilityImageUrl4 = (containsPhotos0) ? 0 : 8;
		}
		
		if ((dirtyFlags & 3L) != 0) {
			
			// View rotation is only available from API level 11
			if (getBuildSdkInt() >= 11) {
				// List position 0 goes to imageFirst through position 3 to imageFourth.
				this.imageFirst.setRotation(photosAngle4);
				this.imageSecond.setRotation(photosAngle);
				this.imageThird.setRotation(photosAngle2);
				this.imageFourth.setRotation(photosAngle3);
			}
			// The visibility is set before the image load for each slot, and a missing entry still
			// gets loadImage with a null URL.
			this.imageFirst.setVisibility(visibilityImageUrl4);
			BindingAdapters.loadImage(this.imageFirst, photosImageUrl4);
			this.imageSecond.setVisibility(visibilityImageUrl);
			BindingAdapters.loadImage(this.imageSecond, photosImageUrl);
			this.imageThird.setVisibility(visibilityImageUrl2);
			BindingAdapters.loadImage(this.imageThird, photosImageUrl2);
			this.imageFourth.setVisibility(visibilityImageUrl3);
			BindingAdapters.loadImage(this.imageFourth, photosImageUrl3);
		}
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
		// This layout registers no observables, so every field change is ignored.
		return false;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than stamps returns false and leaves the list untouched.
        if (BR.stamps == variableId) {
            setStamps((List) variable);
        } else {
            return false;
        }
        return true;
    }
}
