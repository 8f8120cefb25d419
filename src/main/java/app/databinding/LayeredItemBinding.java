package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.collection.CollectionEquipmentDpo;
import jp.melbenix.dreamlinerexplorer.view.collection.LayeredImageView;

/**
 * Base for a layered collection item. The counter is a nested counter binding, and item is bound by
 * subclasses.
 */
public abstract class LayeredItemBinding extends ViewDataBinding {
    public final CountBindingBase counter;
    public final ImageView imageView;
    public final TextView nameText;
    public final LayeredImageView layeredImage;
    protected CollectionEquipmentDpo mItem;

    /**
     * The three guidelines are accepted but not kept as fields. Only the counter, image, title and
     * layered image are exposed.
     */
    public LayeredItemBinding(Object obj, View view, int i, CountBindingBase layoutCountBinding, Guideline guideline, Guideline guideline2, Guideline guideline3, ImageView imageView2, TextView textView, LayeredImageView layeredImageView) {
        super(obj, view, i);
        this.counter = layoutCountBinding;
        this.imageView = imageView2;
        this.nameText = textView;
        this.layeredImage = layeredImageView;
    }

    public abstract void setItem(CollectionEquipmentDpo collectionEquipmentDpo);

    public CollectionEquipmentDpo getItem() {
        return mItem;
    }
}
