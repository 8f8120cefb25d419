/*
 * Generic RecyclerView holder that inflates a data-binding layout into a parent and keeps the
 * resulting binding, using its root as the item view.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class BindingHolder <T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public final T binding;

    private BindingHolder(T binding) {
        super(binding.getRoot());

        this.binding = binding;
    }

    public BindingHolder(ViewGroup parent, int layout) {
        // The static helper inflates first, because the private constructor needs the binding as
        // its argument.
        this(inflate(parent, layout));
    }

    private static <T extends ViewDataBinding> T inflate(ViewGroup parent, int layout) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        ViewDataBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.inflate(…), layout, parent, false)");
        return (T)binding;
    }
}
