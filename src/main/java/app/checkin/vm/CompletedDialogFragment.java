/*
 * Shows a title-less dialog whose bound text is the "stampUrl" argument and whose button dismisses
 * it. The window has a transparent background. The argument is read lazily through
 * StampUrlProvider the first time onCreateDialog asks for it, so it must be set before the dialog
 * is created. A missing or null value shows up at that point as an IllegalArgumentException, not
 * at construction. TAG holds the class's simple name.
 */
package app.checkin.vm;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import app.databinding.ActionButtonBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CompletedDialogFragment extends DialogFragment {
    public static final String TAG;
    public static final Companion Companion = new Companion(null);
    /**
     * Computed once by StampUrlProvider on the first getValue call and cached by the Lazy after
     * that.
     */
    public final Lazy stampUrl;

    static {
        String simpleName = CompletedDialogFragment.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "CompletedDialogFragment::class.java.simpleName");
        TAG = simpleName;
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    public static final class StampUrlProvider extends Lambda<String> implements kotlin.jvm.functions.Function0<String> {
        public final CompletedDialogFragment fragment;

        public StampUrlProvider(CompletedDialogFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public String invoke() {
            // A null Bundle and an absent key both end at the IllegalArgumentException below.
            Bundle bundle = this.fragment.getArguments();
            String string = bundle != null ? bundle.getString("stampUrl") : null;
            if (string != null) {
                return string;
            }
            throw new IllegalArgumentException("Required value was null.".toString());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // The layout is inflated with a null parent and attachToRoot false because its root is
        // handed to the Dialog through setContentView.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                jp.melbenix.dreamlinerexplorer.R.layout.fragment_dialog_completed, null, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.inflate(\u2026ed, null, false\n        )");
        ActionButtonBinding actionButtonBinding = (ActionButtonBinding) binding;
        actionButtonBinding.setText((String) this.stampUrl.getValue());
        actionButtonBinding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CompletedDialogFragment.this.dismiss();
            }
        });
        Dialog dialog = new Dialog(requireContext(), jp.melbenix.dreamlinerexplorer.R.style.Dialog_Complete);
        Window window = dialog.getWindow();
        if (window != null) {
            // 1 is Window.FEATURE_NO_TITLE. The window requires features to be requested before
            // setContentView, which is why the window is configured first.
            window.requestFeature(1);
            // Colour 0 is fully transparent, so only the layout's own background is drawn.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.setContentView(actionButtonBinding.getRoot());
        return dialog;
    }

    public CompletedDialogFragment() {
        // The Lazy is created here, but getArguments is not called until the value is first read.
        this.stampUrl = kotlin.LazyKt.lazy(new StampUrlProvider(this));
    }
}
