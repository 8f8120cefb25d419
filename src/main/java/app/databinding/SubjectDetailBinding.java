/*
 * Abstract base for the subject detail screen binding. It keeps the app bar, cover image, title
 * and subtitle views, topic list, both header layouts and the toolbar as public fields, and holds
 * the subject view model returned by getViewModel. Four guidelines and a space view are accepted
 * by the constructor but not stored. Subclasses supply the views, and some may pass null for views
 * their layout lacks.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.melbenix.dreamlinerexplorer.view.common.TitleFadeToolbar;
import jp.melbenix.dreamlinerexplorer.view.subjectdetail.TopicRecyclerView;

public abstract class SubjectDetailBinding extends ViewDataBinding {

    /**
     * This class never writes the model, so getViewModel returns null until a subclass assigns it.
     */
    protected app.subject.SubjectViewModel mViewModel;

    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final android.widget.ImageView coverImage;
    public final android.widget.TextView subtitleView;
    public final TopicRecyclerView topicList;
    public final android.widget.TextView titleView;
    public final android.view.View spaceBackground;
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingLayout;
    /**
     * Either header layout may be null, depending on what the subclass passes in.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout headerContainer;
    public final TitleFadeToolbar toolbar;
    public SubjectDetailBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , android.widget.ImageView coverImage
        , android.view.View spaceBackground
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingLayout
        , androidx.constraintlayout.widget.ConstraintLayout headerLayout
        , android.widget.TextView subtitleView
        , androidx.constraintlayout.widget.Guideline textStart
        , androidx.constraintlayout.widget.Guideline guideStart
        , androidx.constraintlayout.widget.Guideline guideEnd
        , androidx.constraintlayout.widget.Guideline guideBottom
        , androidx.constraintlayout.widget.ConstraintLayout headerContainer
        , TopicRecyclerView topicList
        , android.widget.Space space
        , android.widget.TextView titleView
        , TitleFadeToolbar toolbar) {
        // The observable-field count sizes how many LiveData or observable sources a subclass may
        // register.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.coverImage = coverImage;
        this.spaceBackground = spaceBackground;
        this.collapsingLayout = collapsingLayout;
        this.headerLayout = headerLayout;
        this.subtitleView = subtitleView;
        this.headerContainer = headerContainer;
        this.topicList = topicList;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(app.subject.SubjectViewModel viewModel);

    public app.subject.SubjectViewModel getViewModel() {
        return mViewModel;
    }
}
