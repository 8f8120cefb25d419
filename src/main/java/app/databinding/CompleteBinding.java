/*
 * Abstract base for a completion screen that keeps only the root ConstraintLayout as a field and
 * accepts the completion text view without storing it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CompleteBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public CompleteBinding(Object bindingComponent, View view, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout root
        , android.widget.TextView completeText) {
        super(bindingComponent, view, localFieldCount);
        this.root = root;
    }
}
