package app.tutorial;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.databinding.PhotoBaseBinding;
import app.di.ModelFactory;

import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.view.tutorial.TutorialActivity;

/**
 * Tutorial check-in page bound to QrViewModel. Its next button advances the tutorial.
 */
public final class TutorialCheckInFragment extends Fragment {
    public ModelFactory viewModelFactory;
    public PhotoBaseBinding binding;
    public final n.c viewModel;

    /**
     * Injection has to fill viewModelFactory before the view model is first read, or the
     * initializer throws.
     */
    @Override
    public void D(Bundle bundle) {
        // Nearest injector: parent fragments first, then the activity, then the application
        Fragment fragment = this;
        Object obj = fragment;
        do {
            fragment = fragment.v;
            obj = fragment;
            if (obj == null) {
                i.m.b.e activity = f();
                obj = activity;
                // The activity takes precedence over the application when both hold an injector.
                // If neither does, this fails with IllegalArgumentException.
                if (!(obj instanceof j.a.c)) {
                    if (!(activity.getApplication() instanceof j.a.c)) {
                        throw new IllegalArgumentException(String.format("No injector was found for %s",
                                getClass().getCanonicalName()));
                    }
                    obj = activity.getApplication();
                }
                break;
            }
        } while (!(obj instanceof j.a.c));
        j.a.c hasInjector = (j.a.c) obj;
        String str = "dagger.android.support";
        // Logs only when the dagger.android.support tag allows debug level (3).
        if (Log.isLoggable(str, 3)) {
            Log.d(str, String.format("An injector for %s was found in %s", getClass().getCanonicalName(),
                    hasInjector.getClass().getCanonicalName()));
        }
        j.a.a<Object> injector = hasInjector.e();
        g.h.a.c.a.g(injector, "%s.androidInjector() returned null", hasInjector.getClass());
        // Sets injected fields such as viewModelFactory.
        injector.a(this);
        super.D(bundle);
    }

    @Override
    public View E(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            // Inflates without attaching, then wires this fragment and the view model into the
            // binding.
            PhotoBaseBinding photoBaseBinding = (PhotoBaseBinding) ViewDataBinding.i(layoutInflater, R.layout.fragment_tutorial_check_in, viewGroup, false, null);
            n.q.c.g_2.b(photoBaseBinding, "FragmentTutorialCheckInB\u2026flater, container, false)");
            this.binding = photoBaseBinding;
            if (photoBaseBinding != null) {
                photoBaseBinding.t(this);
                photoBaseBinding.setViewModel((QrViewModel) this.viewModel.getValue());
                // The button advances only when hosted by TutorialActivity. Any other host ignores
                // the click.
                photoBaseBinding.content.nextButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        i.m.b.e activity = TutorialCheckInFragment.this.f();
                        TutorialActivity tutorialActivity = (TutorialActivity) (!(activity instanceof TutorialActivity) ? null : activity);
                        if (tutorialActivity != null) {
                            tutorialActivity.nextStep();
                        }
                    }
                });
                return photoBaseBinding.f;
            }
            n.q.c.g_2.f("binding");
            throw null;
        }
        n.q.c.g_2.e("inflater");
        throw null;
    }

    public TutorialCheckInFragment() {
        // Built from the hosting activity and the injected factory. Reading it before injection
        // throws.
        final class ViewModelInitializer extends n.q.c.h implements n.q.b.a<QrViewModel> {
            @Override
            public QrViewModel a() {
                i.m.b.e activity = TutorialCheckInFragment.this.R();
                ModelFactory modelFactory = TutorialCheckInFragment.this.viewModelFactory;
                if (modelFactory == null) {
                    n.q.c.g_2.f("viewModelFactory");
                    throw null;
                }
                return (QrViewModel) i.h.b.g_2.L(activity, modelFactory).a(QrViewModel.class);
            }

            ViewModelInitializer() {
                super(0);
            }
        }
        viewModel = l.a.z.a.K(new ViewModelInitializer());
    }
}
