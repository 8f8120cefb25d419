/*
 * Base for a binding that shows a primary and a secondary string in two labels inside a
 * ConstraintLayout root. Subclasses implement the setters to store mPrimaryText and mSecondaryText
 * and to schedule view updates, and the getters return the stored values.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBaseBinding extends ViewDataBinding {

    public static final int defaultIndex = 0;

    // Layouts
    @NonNull
    public final TextView secondaryLabel;
    @NonNull
    public final TextView primaryLabel;
    @NonNull
    public final ConstraintLayout viewRoot;

    // Data Variables
    protected String mPrimaryText;

    protected String mSecondaryText;

    /**
     * Takes the labels secondary first, then primary, then the root, so subclasses must pass their
     * views in that order.
     */
    public TwoTextBaseBinding(
            @NonNull Object obj,
            @NonNull View view,
            int localFiledCount,
            @NonNull TextView secondaryLabel,
            @NonNull TextView primaryLabel,
            @NonNull ConstraintLayout viewRoot) {
        super(obj, view, localFiledCount);

        this.secondaryLabel = secondaryLabel;
        this.primaryLabel = primaryLabel;
        this.viewRoot = viewRoot;
    }

    public abstract void setPrimaryText(@Nullable String text);

    public abstract void setSecondaryText(@Nullable String text);

    public String getPrimaryText() {
        return mPrimaryText;
    }

    public String getSecondaryText() {
        return mSecondaryText;
    }

    /**
     * Inflates view_heads_up_notification through DataBindingUtil and returns its binding typed as
     * this base class.
     */
    public static TwoTextBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.melbenix.dreamlinerexplorer.R.layout.view_heads_up_notification, root, attachToRoot);
    }
}
