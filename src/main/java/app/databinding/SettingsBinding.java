/*
 * Settings screen with no data expressions: the binding locates the tutorial, faq, license and
 * reset buttons, the toolbar and the version text for the base class, and otherwise only runs the
 * dirty-flag cycle so each rebind ends at once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.melbenix.dreamlinerexplorer.R;

public class SettingsBinding extends ToolbarBaseBinding  {
	
	@NonNull
	public final ConstraintLayout rootLayout;
	
	/**
	 * Slots follow the order of the puts below, and slot 0 is the root layout.
	 */
	public static final SparseIntArray sViewsWithIds;
	
	public long mDirtyFlags;
	
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tutorial, 1);
		sViewsWithIds.put(R.id.faq, 2);
		sViewsWithIds.put(R.id.license, 3);
		sViewsWithIds.put(R.id.reset, 4);
		sViewsWithIds.put(R.id.toolbar, 5);
		sViewsWithIds.put(R.id.version, 6);
	}
	
	@SuppressWarnings({"unchecked", "ConstantConditions"})
	public SettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View _root) {
		// Seven slots: the root plus the six listed views.
		this(bindingComponent, _root, mapBindings(bindingComponent, _root, 7, null, sViewsWithIds));
	}
	
	private SettingsBinding(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
		// The arguments follow the base constructor's parameter order, not slot order: slot 1, the
		// tutorial button, is passed fifth, after the toolbar.
		super(bindingComponent, _root, 0, (Button) bindings[2], (Button) bindings[3], (Button) bindings[4], (Toolbar) bindings[5], (Button) bindings[1], (TextView) bindings[6]);
		
		mDirtyFlags = -1L;
		
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		
		// Stores the binding on the root view so it can be fetched from that view.
		_root.setTag(R.id.dataBinding, this);
		
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// A single bit keeps hasPendingBindings true until the first pass clears it.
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
			// With no expressions, a pass just clears the pending bit.
			mDirtyFlags = 0;
		}
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
		return false;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing it.
        return true;
    }
}
