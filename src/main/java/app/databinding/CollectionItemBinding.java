/*
 * Abstract base for one item of the collection list. It keeps the header, image view and layered
 * image as public fields and exposes a CollectionEquipmentDpo through getViewModel, which stays
 * null unless a subclass writes mViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.melbenix.dreamlinerexplorer.view.collection.LayeredImageView;

public abstract class CollectionItemBinding extends ViewDataBinding {

    protected app.collection.CollectionEquipmentDpo mViewModel;

    public final CountBindingBase header;
    public final android.widget.ImageView imageView;
    public final LayeredImageView layeredImage;
    public CollectionItemBinding(Object bindingComponent, View root, int localFieldCount
        , CountBindingBase header
        , android.widget.ImageView imageView
        , LayeredImageView layeredImage) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.imageView = imageView;
        this.layeredImage = layeredImage;
    }

    public abstract void setViewModel(app.collection.CollectionEquipmentDpo viewModel);

    public app.collection.CollectionEquipmentDpo getViewModel() {
        return mViewModel;
    }
}
