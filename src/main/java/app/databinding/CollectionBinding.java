/*
 * Abstract base for a collection screen binding. It receives the inflated views from a subclass
 * constructor, keeps seven of them as public fields for callers, and holds the collection view
 * model returned by getViewModel. The app bar, collapsing layout, guidelines and text view are
 * accepted but not kept.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.melbenix.dreamlinerexplorer.view.collection.LayeredImageView;

public abstract class CollectionBinding extends ViewDataBinding {

    /**
     * This class never writes this field, so getViewModel returns null unless a subclass assigns
     * it.
     */
    protected app.collection.CollectionViewModel mViewModel;

    public final android.widget.Button button;
    public final CountBindingBase header;
    public final android.widget.ImageView imageView;
    public final LayeredImageView layeredImage;
    public final com.airbnb.lottie.LottieAnimationView animation;
    public final jp.melbenix.dreamlinerexplorer.view.collection.CollectionRecyclerView collectionList;
    public final android.view.View footer;
    public CollectionBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , android.widget.Button button
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingLayout
        , CountBindingBase header
        , androidx.constraintlayout.widget.Guideline textStart
        , androidx.constraintlayout.widget.Guideline textEnd
        , android.widget.ImageView imageView
        , LayeredImageView layeredImage
        , com.airbnb.lottie.LottieAnimationView animation
        , jp.melbenix.dreamlinerexplorer.view.collection.CollectionRecyclerView collectionList
        , android.widget.TextView textView
        , android.view.View footer) {
        // The superclass receives the root and the observable-field count before any view field is
        // assigned.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.header = header;
        this.imageView = imageView;
        this.layeredImage = layeredImage;
        this.animation = animation;
        this.collectionList = collectionList;
        this.footer = footer;
    }

    public abstract void setViewModel(app.collection.CollectionViewModel viewModel);

    public app.collection.CollectionViewModel getViewModel() {
        return mViewModel;
    }
}
