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
 * a divider.
 */
public abstract class SubjectCardBaseBinding extends ViewDataBinding {

    public final TextView titleText;
    public final CardView cardView;
    public final ImageButton favoriteButton;
    public final ConstraintLayout rootLayout;
    public final TextView nameText;
    public final ImageView thumbnailImage;
    public final TextView subtitleText;
    public final View divider;
    /**
     * Holds the value last passed to setViewModel.
     */
    public AssemblyViewModel viewModel;

    /**
     * The label parameter is stored as titleText. The collapsing toolbar and the four guidelines
     * are accepted but not stored.
     */
    public SubjectCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView label, CardView cardView, CollapsingToolbarLayout collapsingToolbar,
                                  Guideline collectionGuideEnd, Guideline collectionGuideStart,
                                  Guideline guideEndCollection, Guideline guideStartCollection,
                                  ImageButton favoriteButton, ConstraintLayout rootLayout, TextView nameText,
                                  ImageView thumbnailImage, TextView subtitleText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = label;
        this.cardView = cardView;
        this.favoriteButton = favoriteButton;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.thumbnailImage = thumbnailImage;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    public abstract void setViewModel(AssemblyViewModel viewModel);
}
