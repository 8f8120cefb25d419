package app.checkin.vm;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.ViewDataBinding;

import app.databinding.LayeredImageBaseBinding;

import java.util.List;

import app.util.arrays.g_2;
import app.util.arrays.h;

public final class CompletedEquipmentDialogFragment extends i.m.b.c {
    public static final String TAG;
    public static final Companion Companion = new Companion(null);
    public final n.c equipmentName;
    public final n.c equipmentImageUrls;

    static {
        // TAG is the plain class name, fixed once when the class loads.
        String simpleName = CompletedEquipmentDialogFragment.class.getSimpleName();
        g_2.b(simpleName, "CompletedEquipmentDialog\u2026nt::class.java.simpleName");
        TAG = simpleName;
    }

    public static final class Companion {
        public Companion(n.q.c.f marker) {
        }
    }

    /**
     * Reads equipmentName from the fragment arguments; a null bundle or missing key raises
     * IllegalArgumentException instead of yielding null.
     */
    public static final class EquipmentNameProvider extends h implements n.q.b.a<String> {
        public final CompletedEquipmentDialogFragment fragment;

        public EquipmentNameProvider(CompletedEquipmentDialogFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public String a() {
            Bundle bundle = this.fragment.g_4;
            String string = bundle != null ? bundle.getString("equipmentName") : null;
            if (string != null) {
                return string;
            }
            throw new IllegalArgumentException("Required value was null.".toString());
        }
    }

    /**
     * Reads equipmentImageUrls as a string array; when the bundle or the key is absent the list
     * stays null and IllegalArgumentException follows.
     */
    public static final class ImageUrlsProvider extends h implements n.q.b.a<List<String>> {
        public final CompletedEquipmentDialogFragment fragment;

        public ImageUrlsProvider(CompletedEquipmentDialogFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public List<String> a() {
            List<String> list;
            String[] stringArray;
            Bundle bundle = this.fragment.g_4;
            if (bundle != null && (stringArray = bundle.getStringArray("equipmentImageUrls")) != null) {
                list = l.a.z.a.t0(stringArray);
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
    public Dialog e0(Bundle bundle) {
        ViewDataBinding binding = i.k.e.d(LayoutInflater.from(i()),
                jp.melbenix.dreamlinerexplorer.R.layout.fragment_dialog_completed_equipment, null, false);
        g_2.b(binding, "DataBindingUtil.inflate(\u2026nt, null, false\n        )");
        LayeredImageBaseBinding layeredImageBaseBinding = (LayeredImageBaseBinding) binding;
        // Both required arguments are read here, so a missing name or image list fails while the
        // dialog is being created, before it is shown.
        layeredImageBaseBinding.setName((String) this.equipmentName.getValue());
        layeredImageBaseBinding.setImageUrls((List) this.equipmentImageUrls.getValue());
        layeredImageBaseBinding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CompletedEquipmentDialogFragment.this.d0(false, false);
            }
        });
        Dialog dialog = new Dialog(S(), jp.melbenix.dreamlinerexplorer.R.style.Dialog_Complete);
        Window window = dialog.getWindow();
        if (window != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE; Android only accepts it before setContentView,
            // so it has to stay ahead of that call.
            window.requestFeature(1);
            // A transparent background leaves only the layered image layout visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.setContentView(layeredImageBaseBinding.f);
        return dialog;
    }

    public CompletedEquipmentDialogFragment() {
        this.equipmentName = l.a.z.a.K(new EquipmentNameProvider(this));
        this.equipmentImageUrls = l.a.z.a.K(new ImageUrlsProvider(this));
    }
}
