/*
 * Keeps the view references a concrete subject card binding needs and the AssemblyViewModel slot
 * it binds to. The constructor stores eight views and discards the collapsing toolbar and the four
 * guidelines. Subclasses implement setViewModel to fill mViewModel, which getViewModel reads back.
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

import app.di.repository.AssemblyViewModel;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Base for a subject card with a thumbnail, name, title and subtitle texts, a favorite button and
 * a toolbar.
 */
public abstract class SubjectCardBaseBinding extends ViewDataBinding {

    /**
     * Filled from the constructor's label parameter.
     */
    public final TextView titleText;
    public final CardView cardView;
    public final ImageButton youtubeButton;
    public final ConstraintLayout rootLayout;
    public final TextView nameText;
    public final ImageView imageView;
    public final TextView noteText;
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Set only through a subclass's setViewModel.
     */
    protected AssemblyViewModel mViewModel;

    public SubjectCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView label, CardView cardView, CollapsingToolbarLayout collapsingToolbar,
                                  Guideline collectionGuideEnd, Guideline collectionGuideStart,
                                  Guideline guideEndCollection, Guideline guideStartCollection,
                                  ImageButton youtubeButton, ConstraintLayout rootLayout, TextView nameText,
                                  ImageView imageView, TextView noteText, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = label;
        this.cardView = cardView;
        this.youtubeButton = youtubeButton;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.imageView = imageView;
        this.noteText = noteText;
        this.toolbar = toolbar;
    }

    /**
     * Implementations store the model in mViewModel; until then getViewModel returns null.
     */
    public abstract void setViewModel(AssemblyViewModel viewModel);

    public AssemblyViewModel getViewModel() {
        return mViewModel;
    }
}
