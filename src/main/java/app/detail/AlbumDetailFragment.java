/*
 * Fragment that shows one image path. It inflates the album detail layout, binds it with data
 * binding and sets the title to the path from its arguments. The path comes from the
 * "localImagePath" argument through a lazy delegate that is first read in onViewCreated. That
 * argument must therefore be set before the view is created, or that call throws.
 */
package app.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.databinding.TitleBinding;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlbumDetailFragment extends Fragment {
    public final Lazy imagePath$delegate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null inflater is rejected through the Kotlin parameter check, and the throw after it
        // is never reached.
        if (inflater != null) {
            return inflater.inflate(jp.melbenix.dreamlinerexplorer.R.layout.fragment_album_detail, container, false);
        } else {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view != null) {
            ViewDataBinding binding = DataBindingUtil.bind(view);
            // bind returns null when the view was not inflated from a data-binding layout, which
            // ends in a thrown NullPointerException here.
            if (binding != null) {
                ((TitleBinding)binding).setTitle((String)imagePath$delegate.getValue());
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
    }

    public AlbumDetailFragment() {
        // Reads the required image path from the fragment arguments on first access.
        final class ImagePathInitializer extends Lambda<String> implements Function0<String> {
            @Override
            public final String invoke() {
                String path = AlbumDetailFragment.this.localImagePath();
                if (path != null) {
                    return path;
                } else {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
            }

            ImagePathInitializer() {
                super(0);
            }
        }
        // The Kotlin lazy delegate runs the initializer once, on first access, and caches the
        // path.
        imagePath$delegate = kotlin.LazyKt.lazy(new ImagePathInitializer());
    }

    private String localImagePath() {
        Bundle arguments = getArguments();
        // A missing arguments bundle and a missing key both yield null, which the initializer
        // turns into an IllegalArgumentException.
        String path = arguments != null ? (String)arguments.getString("localImagePath") : null;
        return path;
    }
}
