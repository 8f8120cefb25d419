/*
 * Abstract base for a layout with a coordinator, a content area, a list and a fading-title
 * toolbar, bound to a SubjectViewModel through setViewModel. A concrete subclass maps the views
 * and passes them to this constructor, which keeps four of them as public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.subject2.SubjectViewModel;
import jp.melbenix.dreamlinerexplorer.view.common.TitleFadeToolbar;

public abstract class CoordinatorBaseBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final CoordinatorLayout coordinator;
    public final RecyclerView recyclerView;
    public final TitleFadeToolbar toolbar;

    /**
     * The app bar, collapsing toolbar, guideline and subject name arguments are accepted but are
     * not stored by this class.
     */
    public CoordinatorBaseBinding(Object bindingComponent, View view, int numVariables, AppBarLayout appBarLayout,
            CollapsingToolbarLayout collapsingToolbar, ConstraintLayout contentLayout, CoordinatorLayout coordinator,
            Guideline guideEndBody, Guideline guideStartBody, RecyclerView recyclerView, TextView subjectName,
            TitleFadeToolbar toolbar) {
        // numVariables goes straight to ViewDataBinding as the count of observable local fields
        // the subclass registers.
        super(bindingComponent, view, numVariables);
        this.contentLayout = contentLayout;
        this.coordinator = coordinator;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(SubjectViewModel ViewModel);

}
