/*
 * Binds a card layout whose views are handed to ActionButtonBinding, and turns its text variable
 * into an image load. The constructor locates the views once through mapBindings, partly by tag
 * and partly through VIEW_ID_INDEXES. setText stores the value, sets bit 1 and requests a rebind.
 * executeBindings later copies and clears the flags under the lock, then calls
 * BindingAdapters.loadImage on the image view when bit 1 or bit 2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import common.binding.adapter.BindingAdapters;
import jp.melbenix.dreamlinerexplorer.BR;
import jp.melbenix.dreamlinerexplorer.R;

public class CardDescriptionBinding extends ActionButtonBinding {

    /**
     * Maps view ids to slots in the array that mapBindings returns. Slots 0 and 1, the card and
     * the image, are found by tag instead, which is why the array size is 6.
     */
    public static final SparseIntArray VIEW_ID_INDEXES = new SparseIntArray();

    static {
        VIEW_ID_INDEXES.put(R.id.guide_start, 2);
        VIEW_ID_INDEXES.put(R.id.guide_end, 3);
        VIEW_ID_INDEXES.put(R.id.description, 4);
        VIEW_ID_INDEXES.put(R.id.ok, 5);
    }

    /**
     * Bit 1 means the text changed and bit 2 means a full rebind. The constructor's invalidateAll
     * replaces the starting -1 with 2.
     */
    public long dirtyFlags = -1L;

    // Subview
    @NonNull
    public final CardView cardView;

    public CardDescriptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View resultsView) {
        this(bindingComponent, resultsView, mapBindings(bindingComponent, resultsView, 6, null, VIEW_ID_INDEXES));
    }

    private CardDescriptionBinding(DataBindingComponent bindingComponent, View resultsView, Object[] bindings) {
        // These slot numbers must stay in step with VIEW_ID_INDEXES. The two guidelines are passed
        // end (slot 3) before start (slot 2).
        super(
                bindingComponent,
                resultsView,
                0,
                (TextView) bindings[4],
                (Guideline) bindings[3],
                (Guideline) bindings[2],
                (Button) bindings[5],
                (ImageView) bindings[1]
        );

        // Layouts
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.image.setTag(null);

        // Mark As Attached
        resultsView.setTag(R.id.dataBinding, this);
        // Sets bit 2, so the first pass runs the image load even if setText was never called.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Status Variables
        long dirtyFlags;
        // Tmp
        String textString;
        // Toggle Status
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Assign Data
        textString = this.mText;
        // Bind Data
        if ((dirtyFlags & 3L) != 0L) {
            // The text variable is the image source for this view. If no text has been set yet,
            // the initial pass passes null.
            BindingAdapters.loadImage(this.image, textString);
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
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setText(@Nullable String text) {
        this.mText = text;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.text == variableId) {
            setText((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
