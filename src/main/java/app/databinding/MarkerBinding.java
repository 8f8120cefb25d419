/*
 * Marker layout with no data expressions: the binding only hands the marker view and the text view
 * to the base class and runs the dirty-flag cycle, so every rebind ends at once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.melbenix.dreamlinerexplorer.R;

public class MarkerBinding extends EmptyBaseBinding  {
	
	@NonNull
	public final ConstraintLayout rootLayout;
	
	/**
	 * Maps the ids of views that have no binding expressions to their slots in the mapBindings
	 * array; slot 0 is the root.
	 */
	public static final SparseIntArray sViewsWithIds;
	
	public long mDirtyFlags;
	
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.marker, 1);
		sViewsWithIds.put(R.id.text, 2);
	}
	
	@SuppressWarnings({"unchecked", "ConstantConditions"})
	public MarkerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View _root) {
		this(bindingComponent, _root, mapBindings(bindingComponent, _root, 3, null, sViewsWithIds));
	}
	
	private MarkerBinding(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
		// Slots 1 and 2 go to the base class as the marker view and the text view.
		super(bindingComponent, _root, 0, (View) bindings[1], (TextView) bindings[2]);
		
		mDirtyFlags = -1L;
		
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		
		_root.setTag(R.id.dataBinding, this);
		
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// The one pending bit exists only to make hasPendingBindings true until the first
			// pass.
			mDirtyFlags = 1;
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
		synchronized (this) {
			// There is nothing to draw, so a pass only clears the bit set by invalidateAll.
			mDirtyFlags = 0;
		}
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
		return false;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled, though nothing is stored.
        return true;
    }
}
