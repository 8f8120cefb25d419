/*
 * Dialog fragment that asks the user to review the app. show() adds a new instance to the
 * activity's support fragment manager, tagged with the class's simple name. onCreateDialog
 * inflates the review layout, connects its two buttons to ReviewButtonListener and places the view
 * in a Dialog styled with Dialog_Complete.
 */
package app.collection;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.databinding.ButtonPairBinding;

import jp.melbenix.dreamlinerexplorer.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion(null);
    public static final String TAG = ReviewDialogFragment.class.getSimpleName();

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public static void show(FragmentActivity activity) {
        new ReviewDialogFragment().show(activity.getSupportFragmentManager(), TAG);
    }

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle bundle) {
        // Inflating with a null parent and no attach leaves the root view unattached, so the
        // Dialog can take it as its content view.
        ViewDataBinding c2 = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_dialog_review, null, false);
        Intrinsics.checkExpressionValueIsNotNull(c2, "DataBindingUtil.inflate(…ew, null, false\n        )");
        ButtonPairBinding buttonPairBinding = (ButtonPairBinding) c2;
        // The second button gets code 0 (open the store, then dismiss) and the first gets code 1
        // (dismiss only); both listeners hold this fragment.
        buttonPairBinding.secondButton.setOnClickListener(new ReviewButtonListener(0, this));
        buttonPairBinding.firstButton.setOnClickListener(new ReviewButtonListener(1, this));
        Dialog dialog = new Dialog(requireContext(), R.style.Dialog_Complete);
        Window window = dialog.getWindow();
        if (window != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE and must be requested before setContentView;
            // the transparent ColorDrawable hides the window's own background so only the layout's
            // background shows.
            window.requestFeature(1);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.setContentView(buttonPairBinding.getRoot());
        return dialog;
    }
}
