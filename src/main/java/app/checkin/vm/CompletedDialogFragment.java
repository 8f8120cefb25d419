package app.checkin.vm;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.ViewDataBinding;

import app.databinding.ActionButtonBinding;

import app.util.arrays.g_2;
import app.util.arrays.h;

public final class CompletedDialogFragment extends i.m.b.c {
    public static final String TAG;
    public static final Companion Companion = new Companion(null);
    public final n.c stampUrl;

    static {
        // TAG is the plain class name, fixed once when the class loads.
        String simpleName = CompletedDialogFragment.class.getSimpleName();
        g_2.b(simpleName, "CompletedDialogFragment::class.java.simpleName");
        TAG = simpleName;
    }

    public static final class Companion {
        public Companion(n.q.c.f marker) {
        }
    }

    /**
     * Reads stampUrl from the fragment arguments; a null bundle or missing key raises
     * IllegalArgumentException instead of yielding null.
     */
    public static final class StampUrlProvider extends h implements n.q.b.a<String> {
        public final CompletedDialogFragment fragment;

        public StampUrlProvider(CompletedDialogFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public String a() {
            Bundle bundle = this.fragment.g_4;
            String string = bundle != null ? bundle.getString("stampUrl") : null;
            if (string != null) {
                return string;
            }
            throw new IllegalArgumentException("Required value was null.".toString());
        }
    }

    @Override
    public Dialog e0(Bundle bundle) {
        ViewDataBinding binding = i.k.e.d(LayoutInflater.from(i()),
                jp.melbenix.dreamlinerexplorer.R.layout.fragment_dialog_completed, null, false);
        g_2.b(binding, "DataBindingUtil.inflate(\u2026ed, null, false\n        )");
        ActionButtonBinding actionButtonBinding = (ActionButtonBinding) binding;
        // Reading stampUrl here makes that argument mandatory: the dialog cannot be built without
        // it.
        actionButtonBinding.setText((String) this.stampUrl.getValue());
        actionButtonBinding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CompletedDialogFragment.this.d0(false, false);
            }
        });
        Dialog dialog = new Dialog(S(), jp.melbenix.dreamlinerexplorer.R.style.Dialog_Complete);
        Window window = dialog.getWindow();
        if (window != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE; Android only accepts it before setContentView,
            // so this must stay ahead of that call.
            window.requestFeature(1);
            // Color 0 is fully transparent, so only the inflated layout shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.setContentView(actionButtonBinding.f);
        return dialog;
    }

    public CompletedDialogFragment() {
        this.stampUrl = l.a.z.a.K(new StampUrlProvider(this));
    }
}
