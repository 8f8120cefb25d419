package app.passport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.databinding.RouteListBaseBinding;

import java.util.ArrayList;
import java.util.List;

import jp.melbenix.dreamlinerexplorer.R;

import app.util.arrays.g_2;
import app.util.arrays.h;

/**
 * Shows the passport stamps passed in the arguments, padded with empty slots up to the stamp
 * count.
 */
public final class PassportFragment extends Fragment {
    public final n.c stampCount;
    public final n.c stamps;

    /**
     * Inflates fragment_passport without attaching it to the container. A null inflater is
     * rejected before inflating.
     */
    @Override
    public View E(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            return layoutInflater.inflate(R.layout.fragment_passport, viewGroup, false);
        }
        g_2.e("inflater");
        throw null;
    }

    /**
     * The view must already carry a data binding, otherwise this throws instead of binding the
     * stamps.
     */
    @Override
    public void N(View view, Bundle bundle) {
        if (view != null) {
            ViewDataBinding binding = i.k.e.a(view);
            if (binding != null) {
                ((RouteListBaseBinding) binding).setStamps((List) stamps.getValue());
                return;
            }
            g_2.d();
            throw null;
        }
        g_2.e("view");
        throw null;
    }

    public PassportFragment() {
        // The total number of slots comes from the passport_stamp_count integer resource.
        final class StampCountInitializer extends h implements n.q.b.a<Integer> {
            @Override
            public Integer a() {
                PassportFragment fragment = PassportFragment.this;
                return fragment.q().getInteger(R.integer.passport_stamp_count);
            }

            StampCountInitializer() {
                super(0);
            }
        }
        stampCount = l.a.z.a.K(new StampCountInitializer());

        // Reads the passportStamp list from the fragment arguments. Missing arguments or a missing
        // list throw IllegalArgumentException.
        final class StampsInitializer extends h implements n.q.b.a<ArrayList<PassportStamp>> {
            @Override
            public ArrayList<PassportStamp> a() {
                ArrayList<PassportStamp> arrayList = null;
                Bundle bundle = PassportFragment.this.g_4;
                if (bundle != null) {
                    ArrayList<PassportStamp> parcelableArrayList = bundle.getParcelableArrayList("passportStamp");
                    if (parcelableArrayList != null) {
                        // Pad with empty slots up to the stamp count
                        while (parcelableArrayList.size() < ((Number) PassportFragment.this.stampCount.getValue()).intValue()) {
                            // Null entries stand for unearned stamps. For example, 3 stamps with a
                            // count of 8 gives 5 nulls. A longer list is left as it is.
                            parcelableArrayList.add(null);
                        }
                        arrayList = parcelableArrayList;
                    }
                }
                if (arrayList != null) {
                    return arrayList;
                }
                throw new IllegalArgumentException("Required value was null.");
            }

            StampsInitializer() {
                super(0);
            }
        }
        stamps = l.a.z.a.K(new StampsInitializer());
    }
}
