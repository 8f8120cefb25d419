/*
 * Holds the views of a topic header layout, namely the close button, app bar card, texts, image,
 * toolbar and header layout, plus the TopicViewModel a subclass stores when setViewModel runs. The
 * collapsing toolbar and the four guidelines are passed to the constructor but not kept. In
 * TopicFragmentBinding the card and the header layout arrive as null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.di.tutorial.TopicViewModel;

public abstract class TopicHeaderBindingBase extends ViewDataBinding {
    public final ImageButton closeButton;
    public final CardView appBarCard;
    public final TextView assyNameView;
    public final TextView topicTitleView;
    public final ImageView imageView;
    public final TextView noteView;
    public final TextView subjectView;
    /**
     * Typed as a plain View. TopicFragmentBinding casts it to TitleFadeToolbar before setting its
     * title and colors.
     */
    public final View toolbarView;
    public final ConstraintLayout headerLayout;
    protected TopicViewModel mViewModel;

    public TopicHeaderBindingBase(Object obj, View view, int i, TextView textView, CardView cardView, CollapsingToolbarLayout collapsingToolbarLayout, Guideline guideline, Guideline guideline2, Guideline guideline3, Guideline guideline4, ImageButton imageButton, ConstraintLayout constraintLayout, TextView textView2, View view2, TextView textView3, ImageView imageView, TextView textView4) {
        super(obj, view, i);

        this.assyNameView = textView;
        this.appBarCard = cardView;
        this.closeButton = imageButton;
        this.headerLayout = constraintLayout;
        this.subjectView = textView2;
        this.toolbarView = view2;
        this.noteView = textView3;
        this.imageView = imageView;
        this.topicTitleView = textView4;
    }

    /**
     * Implementations must assign mViewModel, since getViewModel only returns it.
     */
    public abstract void setViewModel(TopicViewModel topicViewModel);

    public TopicViewModel getViewModel() {
        return mViewModel;
    }
}
