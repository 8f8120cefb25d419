/*
 * Binds a toolbar layout that has no data variables, so its work is limited to locating views. The
 * constructor finds the root by tag and the toolbar, help text and button through VIEW_ID_INDEXES,
 * passes them to ToolbarBaseBinding3 and calls invalidateAll. executeBindings then only clears the
 * dirty flag.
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

public class HelpToolbarBinding extends ToolbarBaseBinding3 {

    /**
     * Maps view ids to array slots 1 to 3. Slot 0, the root layout, is found by tag, which gives
     * an array size of 4.
     */
    public static final SparseIntArray VIEW_ID_INDEXES = new SparseIntArray();

    static {
        VIEW_ID_INDEXES.put(R.id.toolbar, 1);
        VIEW_ID_INDEXES.put(R.id.help_text, 2);
        VIEW_ID_INDEXES.put(R.id.clear_check_in, 3);
    }

    public long dirtyFlags = -1L;

    // Layout
    public final ConstraintLayout rootLayout;

    public HelpToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View resultsView) {
        this(bindingComponent, resultsView, mapBindings(bindingComponent, resultsView, 4, null, VIEW_ID_INDEXES));
    }

    private HelpToolbarBinding(DataBindingComponent bindingComponent, View resultsView, Object[] bindings) {
        // The clear_check_in button becomes updateButton, and help_text becomes updateHelpText.
        super(
                bindingComponent,
                resultsView,
                0,
                (Button) bindings[3],
                (TextView) bindings[2],
                (Toolbar) bindings[1]
        );

        // Layout
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);


        // Mark As Attached
        resultsView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Toggle Status
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 makes hasPendingBindings report true until the next executeBindings clears the
            // flag.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
