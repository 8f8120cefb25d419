package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for two-label rows. Subclasses own the dirty flags and bind primaryText and secondaryText
 * in executeBindings.
 */
public abstract class TwoTextBaseBinding extends ViewDataBinding {

    public static final int defaultIndex = 0;

    // Layouts
    @NonNull
    public final TextView secondaryLabel;
    @NonNull
    public final TextView primaryLabel;
    @NonNull
    public final ConstraintLayout contentLayout;

    // Data Variables
    public String primaryText;

    public String secondaryText;

    /**
     * View order is secondary, primary, container. DetailTextBinding passes these from slots 2, 1
     * and 0.
     */
    public TwoTextBaseBinding(
            @NonNull Object obj,
            @NonNull View view,
            int localFiledCount,
            @NonNull TextView secondaryLabel,
            @NonNull TextView primaryLabel,
            @NonNull ConstraintLayout contentLayout) {
        super(obj, view, localFiledCount);

        this.secondaryLabel = secondaryLabel;
        this.primaryLabel = primaryLabel;
        this.contentLayout = contentLayout;
    }

    public abstract void setPrimaryText(@Nullable String text);

    public abstract void setSecondaryText(@Nullable String text);
}
