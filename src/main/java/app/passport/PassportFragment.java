/*
 * Shows the passport page. The stamp list from the fragment arguments is padded with null slots up
 * to a count taken from an integer resource, then handed to the data-bound layout. Both values are
 * lazy, so each is computed once, on its first read in onViewCreated, when arguments and resources
 * are available. The stamps initializer reads the stamp count, so that value is always resolved
 * first.
 */
package app.passport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.databinding.RouteListBaseBinding;

import java.util.ArrayList;
import java.util.List;

import jp.melbenix.dreamlinerexplorer.R;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PassportFragment extends Fragment {
    /**
     * Number of stamp slots on the page, read from resources on first access.
     */
    public final Lazy stampCount;
    /**
     * Stamps to display, padded with nulls; reading it without the argument throws.
     */
    public final Lazy stamps;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            return layoutInflater.inflate(R.layout.fragment_passport, viewGroup, false);
        }
        Intrinsics.checkNotNullParameter(null, "inflater");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view != null) {
            // The view was inflated with a plain inflater, so bind() attaches a binding to the
            // existing layout instead of inflating it again.
            ViewDataBinding binding = DataBindingUtil.bind(view);
            if (binding != null) {
                ((RouteListBaseBinding) binding).setStamps((List) stamps.getValue());
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkNotNullParameter(null, "view");
        throw null;
    }

    public PassportFragment() {
        final class StampCountInitializer extends Lambda<Integer> implements kotlin.jvm.functions.Function0<Integer> {
            @Override
            public Integer invoke() {
                PassportFragment fragment = PassportFragment.this;
                return fragment.getResources().getInteger(R.integer.passport_stamp_count);
            }

            StampCountInitializer() {
                super(0);
            }
        }
        stampCount = kotlin.LazyKt.lazy(new StampCountInitializer());

        final class StampsInitializer extends Lambda<ArrayList<PassportStamp>> implements kotlin.jvm.functions.Function0<ArrayList<PassportStamp>> {
            @Override
            public ArrayList<PassportStamp> invoke() {
                ArrayList<PassportStamp> arrayList = null;
                Bundle bundle = PassportFragment.this.getArguments();
                if (bundle != null) {
                    ArrayList<PassportStamp> parcelableArrayList = bundle.getParcelableArrayList("passportStamp");
                    if (parcelableArrayList != null) {
                        // Pad with empty slots up to the stamp count
                        while (parcelableArrayList.size() < ((Number) PassportFragment.this.stampCount.getValue()).intValue()) {
                            // Example: 3 stamps with a count of 8 give 3 stamps plus 5 null slots;
                            // a list already at or above the count is left as it is.
                            parcelableArrayList.add(null);
                        }
                        arrayList = parcelableArrayList;
                    }
                }
                if (arrayList != null) {
                    return arrayList;
                }
                // Thrown on the first access of stamps when the arguments or the stamp list are
                // absent, so the fragment must be created with them.
                throw new IllegalArgumentException("Required value was null.");
            }

            StampsInitializer() {
                super(0);
            }
        }
        stamps = kotlin.LazyKt.lazy(new StampsInitializer());
    }
}
