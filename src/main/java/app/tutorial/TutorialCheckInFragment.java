/*
 * Tutorial page for the check-in step, bound to the QR view model. onCreate finds the nearest
 * Dagger Android injector and injects this fragment before anything else, which fills
 * viewModelFactory. onCreateView then inflates the layout, resolves the lazy view model through
 * that factory and wires the skip button to advance the hosting TutorialActivity. The view model
 * is requested from the activity's ViewModelProvider, so other fragments of that activity share
 * the same QrViewModel instance.
 */
package app.tutorial;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.PhotoBaseBinding;
import app.di.ModelFactory;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.internal.Preconditions;

import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.view.tutorial.TutorialActivity;

import kotlin.Lazy;

public final class TutorialCheckInFragment extends Fragment {
    /**
     * Set by the injector in onCreate; the lazy viewModel throws if it is read before that.
     */
    public ModelFactory viewModelFactory;
    public PhotoBaseBinding binding;
    public final Lazy viewModel;

    @Override
    public void onCreate(Bundle bundle) {
        // Nearest injector: parent fragments first, then the activity, then the application
        Fragment fragment = this;
        Object obj = fragment;
        // The loop starts at the parent and steps outward until it finds a fragment implementing
        // HasAndroidInjector. If none does, it tries the activity, then its application; if both
        // fail, an IllegalArgumentException names this class.
        do {
            fragment = fragment.getParentFragment();
            obj = fragment;
            if (obj == null) {
                FragmentActivity activity = getActivity();
                obj = activity;
                if (!(obj instanceof HasAndroidInjector)) {
                    if (!(activity.getApplication() instanceof HasAndroidInjector)) {
                        throw new IllegalArgumentException(String.format("No injector was found for %s",
                                getClass().getCanonicalName()));
                    }
                    obj = activity.getApplication();
                }
                break;
            }
        } while (!(obj instanceof HasAndroidInjector));
        HasAndroidInjector hasInjector = (HasAndroidInjector) obj;
        String str = "dagger.android.support";
        // Level 3 is Log.DEBUG, so the lookup result is logged only when debug logging is on for
        // this tag.
        if (Log.isLoggable(str, 3)) {
            Log.d(str, String.format("An injector for %s was found in %s", getClass().getCanonicalName(),
                    hasInjector.getClass().getCanonicalName()));
        }
        AndroidInjector<Object> injector = hasInjector.androidInjector();
        Preconditions.checkNotNull(injector, "%s.androidInjector() returned null", hasInjector.getClass());
        // Injection runs before super.onCreate, so viewModelFactory is set before any later
        // lifecycle step reads the view model.
        injector.inject(this);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            PhotoBaseBinding photoBaseBinding = (PhotoBaseBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_tutorial_check_in, viewGroup, false);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(photoBaseBinding, "FragmentTutorialCheckInB\u2026flater, container, false)");
            this.binding = photoBaseBinding;
            if (photoBaseBinding != null) {
                // The lifecycle owner lets LiveData-backed binding expressions update the views
                // while this fragment is active.
                photoBaseBinding.setLifecycleOwner(this);
                // First read of the lazy view model, which needs viewModelFactory from onCreate.
                photoBaseBinding.setViewModel((QrViewModel) this.viewModel.getValue());
                photoBaseBinding.content.skipButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        FragmentActivity activity = TutorialCheckInFragment.this.getActivity();
                        // Skipping does nothing when the host is not a TutorialActivity.
                        TutorialActivity tutorialActivity = (TutorialActivity) (!(activity instanceof TutorialActivity) ? null : activity);
                        if (tutorialActivity != null) {
                            tutorialActivity.nextStep();
                        }
                    }
                });
                return photoBaseBinding.getRoot();
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "inflater");
        throw null;
    }

    public TutorialCheckInFragment() {
        final class ViewModelInitializer extends kotlin.jvm.internal.Lambda<QrViewModel> implements kotlin.jvm.functions.Function0<QrViewModel> {
            @Override
            public QrViewModel invoke() {
                FragmentActivity activity = TutorialCheckInFragment.this.requireActivity();
                ModelFactory modelFactory = TutorialCheckInFragment.this.viewModelFactory;
                if (modelFactory == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                    throw null;
                }
                // Creates the view model through the injected factory the first time, and returns
                // the existing one on later lookups.
                return new ViewModelProvider(activity, modelFactory).get(QrViewModel.class);
            }

            ViewModelInitializer() {
                super(0);
            }
        }
        viewModel = kotlin.LazyKt.lazy(new ViewModelInitializer());
    }
}
