/*
 * Presents an equipment-completion dialog that binds a name and a list of image URLs from the
 * fragment arguments and closes on its action button. showWithoutSkip packs both values into the
 * arguments Bundle, marks the fragment non-cancelable and shows it under TAG. isShown looks up
 * that same tag in the activity's fragment manager. The two Lazy fields read the arguments only
 * when onCreateDialog first needs them, and either missing value then throws
 * IllegalArgumentException. The window is made title-less and transparent before the content view
 * is attached.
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
import androidx.fragment.app.FragmentActivity;

import app.databinding.LayeredImageBaseBinding;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CompletedEquipmentDialogFragment extends DialogFragment {
    public static final String TAG;
    public static final Companion Companion = new Companion(null);
    /**
     * Resolved by EquipmentNameProvider on first read and cached afterwards.
     */
    public final Lazy equipmentName;
    /**
     * Resolved by ImageUrlsProvider on first read. The resulting list wraps the argument array, so
     * it has a fixed size.
     */
    public final Lazy equipmentImageUrls;

    static {
        String simpleName = CompletedEquipmentDialogFragment.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "CompletedEquipmentDialog\u2026nt::class.java.simpleName");
        TAG = simpleName;
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    public static final class EquipmentNameProvider extends Lambda<String> implements kotlin.jvm.functions.Function0<String> {
        public final CompletedEquipmentDialogFragment fragment;

        public EquipmentNameProvider(CompletedEquipmentDialogFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public String invoke() {
            Bundle bundle = this.fragment.getArguments();
            String string = bundle != null ? bundle.getString("equipmentName") : null;
            if (string != null) {
                return string;
            }
            throw new IllegalArgumentException("Required value was null.".toString());
        }
    }

    public static final class ImageUrlsProvider extends Lambda<List<String>> implements kotlin.jvm.functions.Function0<List<String>> {
        public final CompletedEquipmentDialogFragment fragment;

        public ImageUrlsProvider(CompletedEquipmentDialogFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public List<String> invoke() {
            List<String> list;
            String[] stringArray;
            Bundle bundle = this.fragment.getArguments();
            // The array is fetched only when a Bundle exists. A missing Bundle and a missing key
            // both leave list null.
            if (bundle != null && (stringArray = bundle.getStringArray("equipmentImageUrls")) != null) {
                list = kotlin.collections.ArraysKt.asList(stringArray);
            } else {
                list = null;
            }
            if (list != null) {
                return list;
            }
            throw new IllegalArgumentException("Required value was null.".toString());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                jp.melbenix.dreamlinerexplorer.R.layout.fragment_dialog_completed_equipment, null, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.inflate(\u2026nt, null, false\n        )");
        LayeredImageBaseBinding layeredImageBaseBinding = (LayeredImageBaseBinding) binding;
        layeredImageBaseBinding.setName((String) this.equipmentName.getValue());
        // Both Lazy values are forced here, so any missing argument fails during dialog creation.
        layeredImageBaseBinding.setImageUrls((List) this.equipmentImageUrls.getValue());
        layeredImageBaseBinding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CompletedEquipmentDialogFragment.this.dismiss();
            }
        });
        Dialog dialog = new Dialog(requireContext(), jp.melbenix.dreamlinerexplorer.R.style.Dialog_Complete);
        Window window = dialog.getWindow();
        if (window != null) {
            // 1 is FEATURE_NO_TITLE, requested before setContentView as the Window requires.
            window.requestFeature(1);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.setContentView(layeredImageBaseBinding.getRoot());
        return dialog;
    }

    /**
     * Returns true only when the fragment registered under TAG is of this class. A fragment of
     * another type under the same tag gives false.
     */
    public static boolean isShown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag(TAG) instanceof CompletedEquipmentDialogFragment;
    }

    // Shows the dialog with its two arguments; it can only be closed by its button.
    public static void showWithoutSkip(FragmentActivity activity, String equipmentName, List<String> equipmentImageUrls) {
        CompletedEquipmentDialogFragment fragment = new CompletedEquipmentDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("equipmentName", equipmentName);
        // The list is copied into an array, which ImageUrlsProvider turns back into a list. An
        // empty list gives an empty array and still passes the provider's null check.
        bundle.putStringArray("equipmentImageUrls", equipmentImageUrls.toArray(new String[0]));
        fragment.setArguments(bundle);
        // This flag is set on the fragment before show, and DialogFragment applies it to the
        // Dialog it creates.
        fragment.setCancelable(false);
        // The fragment is added under TAG, which is the tag isShown looks for.
        fragment.show(activity.getSupportFragmentManager(), TAG);
    }

    public CompletedEquipmentDialogFragment() {
        this.equipmentName = kotlin.LazyKt.lazy(new EquipmentNameProvider(this));
        this.equipmentImageUrls = kotlin.LazyKt.lazy(new ImageUrlsProvider(this));
    }
}
