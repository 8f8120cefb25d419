/*
 * Binds a list of passport stamps to five image views, one per list position, showing each stamp's
 * image at its angle and hiding any slot whose entry is null. setStamps stores the list and sets
 * dirty bit 1, and invalidateAll sets bit 2. executeBindings takes and clears those bits under the
 * object lock before it touches any view, so the setters can be called from any thread while view
 * work waits for the rebind. Every pass reads all five positions, so a change to one entry redraws
 * all five slots.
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

/**
 * Concrete binding for the five-slot layout; the inherited mStamps field is written only through
 * setStamps.
 */
public class FiveImageBinding extends RouteListBaseBinding  {
	
	@NonNull
	public final ImageView imageFirst;
	@NonNull
	public final ImageView imageSecond;
	@NonNull
	public final ImageView imageThird;
	@NonNull
	public final ImageView imageFourth;
	@NonNull
	public final ImageView imageFifth;
	
	/**
	 * Pending work as bits: 1 means the stamp list changed and 2 means everything is invalid; zero
	 * means the views already match the data.
	 */
	public long mDirtyFlags;
	
	@SuppressWarnings({"unchecked", "ConstantConditions"})
	public FiveImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View _root) {
		// mapBindings walks the root's view tree and fills a six-slot array: slot 0 is the
		// ConstraintLayout and slots 1 to 5 are the five images in order.
		this(bindingComponent, _root, mapBindings(bindingComponent, _root, 6, null, null));
	}
	
	private FiveImageBinding(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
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
		
		imageFifth = (ImageView) bindings[5];
		imageFifth.setTag(null);
		
		// Stores this binding on the root view under R.id.dataBinding so it can be found again
		// from the view.
		_root.setTag(R.id.dataBinding, this);
		
		// Invalidating here makes the first pass draw all five slots even before any list is set;
		// with no list every slot is hidden.
		invalidateAll();
	}
	
	@Override
	public void setStamps(@Nullable List<PassportStamp> photos) {
		// Only the dirty bit is guarded by the lock; executeBindings reads this field after it has
		// copied and cleared the bits.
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
			// This assigns rather than ORs, but a dropped bit 1 is still covered because
			// executeBindings tests bits 1 and 2 together with mask 3.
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
			// Copying and clearing in one locked step means a setStamps call that lands during the
			// view updates sets a fresh bit and triggers another pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		
		@Nullable List<PassportStamp> photos = this.mStamps;
		int visibilityImageUrl4 = 0;
		int photosAngle = 0;
		@Nullable String photosImageUrl2 = null;
		int visibilityImageUrl5 = 0;
		int photosAngle2 = 0;
		@Nullable String photosImageUrl = null;
		@Nullable String photosImageUrl4 = null;
		int photosAngle5 = 0;
		@Nullable String photosImageUrl3 = null;
		int photosAngle3 = 0;
		int photosAngle4 = 0;
		int visibilityImageUrl2 = 0;
		@Nullable String photosImageUrl5 = null;
		int visibilityImageUrl = 0;
		int visibilityImageUrl3 = 0;
		
		if ((dirtyFlags & 3L) != 0) {
			
			final boolean nullPhotos = (photos != null);
			PassportStamp photos2 = null;
			PassportStamp photos1 = null;
			PassportStamp photos5 = null;
			PassportStamp photos3 = null;
			PassportStamp photos0 = null;
			// A non-null list must hold at least five entries, since List.get throws for any of
			// positions 0 to 4 that is out of range; null entries are allowed and mark an empty
			// slot.
			if (nullPhotos) {
				photos2 = photos.get(1);
				photos1 = photos.get(2);
				photos5 = photos.get(3);
				photos3 = photos.get(4);
				photos0 = photos.get(0);
			}
			
			final boolean containsPhotos2 = photos2 != null;
			if (containsPhotos2) {
				photosImageUrl4 = photos2.imageUrl;
			}
			if (containsPhotos2) {
				photosAngle2 = photos2.angle;
			}
			
			final boolean containsPhotos1 = photos1 != null;
			if (containsPhotos1) {
				photosImageUrl3 = photos1.imageUrl;
			}
			if (containsPhotos1) {
				photosAngle = photos1.angle;
			}
			
			final boolean containsPhotos5 = photos5 != null;
			if (containsPhotos5) {
				photosImageUrl2 = photos5.imageUrl;
			}
			if (containsPhotos5) {
				photosAngle4 = photos5.angle;
			}
			
			final boolean containsPhotos3 = photos3 != null;
			if (containsPhotos3) {
				photosImageUrl = photos3.imageUrl;
			}
			if (containsPhotos3) {
				photosAngle3 = photos3.angle;
			}
			
			final boolean containsPhotos0 = photos0 != null;
			if (containsPhotos0) {
				photosImageUrl5 = photos0.imageUrl;
			}
			if (containsPhotos0) {
				photosAngle5 = photos0.angle;
			}
			
			if ((dirtyFlags & 3L) != 0) {
				dirtyFlags |= containsPhotos2 ? 128L : 64L;
			}
			if ((dirtyFlags & 3L) != 0) {
				dirtyFlags |= containsPhotos1 ? 2048L : 1024L;
			}
			if ((dirtyFlags & 3L) != 0) {
				dirtyFlags |= containsPhotos5 ? 32L : 16L;
			}
			if ((dirtyFlags & 3L) != 0) {
				dirtyFlags |= containsPhotos3 ? 512L : 256L;
			}
			if ((dirtyFlags & 3L) != 0) {
				dirtyFlags |= containsPhotos0 ? 8L : 4L;
			}
			
			// 0 and 8 are View.VISIBLE and View.GONE, so a missing entry takes its slot out of the
			// layout. Example: with entries [a, b, null, d, e], only imageThird goes GONE, with
			// rotation 0 and a null URL.
			visibilityImageUrl4 = (containsPhotos2) ? 0 : 8;
			visibilityImageUrl5 = (containsPhotos3) ? 0 : 8;
			visibilityImageUrl2 = (containsPhotos5) ? 0 : 8;
			visibilityImageUrl = (containsPhotos1) ? 0 : 8;
			visibilityImageUrl3 = (containsPhotos0) ? 0 : 8;
		}
		
		if ((dirtyFlags & 3L) != 0) {
			
			// View rotation is only available from API level 11
			if (getBuildSdkInt() >= 11) {
				// List position 0 drives imageFirst through position 4, which drives imageFifth;
				// the int angles are widened to float degrees by setRotation.
				this.imageFirst.setRotation(photosAngle5);
				this.imageSecond.setRotation(photosAngle2);
				this.imageThird.setRotation(photosAngle);
				this.imageFourth.setRotation(photosAngle4);
				this.imageFifth.setRotation(photosAngle3);
			}
			// Each slot gets its visibility and then its URL through BindingAdapters.loadImage,
			// with null passed for a missing entry.
			this.imageFirst.setVisibility(visibilityImageUrl3);
			BindingAdapters.loadImage(this.imageFirst, photosImageUrl5);
			this.imageSecond.setVisibility(visibilityImageUrl4);
			BindingAdapters.loadImage(this.imageSecond, photosImageUrl4);
			this.imageThird.setVisibility(visibilityImageUrl);
			BindingAdapters.loadImage(this.imageThird, photosImageUrl3);
			this.imageFourth.setVisibility(visibilityImageUrl2);
			BindingAdapters.loadImage(this.imageFourth, photosImageUrl2);
			this.imageFifth.setVisibility(visibilityImageUrl5);
			BindingAdapters.loadImage(this.imageFifth, photosImageUrl);
		}
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
		// No observable fields are registered, so there is no field change to react to.
		return false;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the stamps variable belongs to this layout; for any other id, returning false tells
        // the caller the variable was not applied.
        if (BR.stamps == variableId) {
            setStamps((List) variable);
        } else {
            return false;
        }
        return true;
    }
}
