/*
 * Holds the views and data slots for a layout with a name label, a LayeredImageView and an action
 * button. Its variables are a list of image URLs and a name. Subclasses implement the two setters
 * to fill the protected fields and update the views, and the getters read the fields back.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import jp.melbenix.dreamlinerexplorer.view.collection.LayeredImageView;

public abstract class LayeredImageBaseBinding extends ViewDataBinding {

    // Layouts
    @NonNull
    public final TextView nameLabel;
    @NonNull
    public final LayeredImageView layeredImage;
    @NonNull
    public final Button actionButton;
    // Data Variables
    protected List<String> mImageUrls;
    protected String mName;

    /**
     * Of the view arguments, only the label, the layered image and the button are kept as fields.
     */
    public LayeredImageBaseBinding(
            @NonNull Object obj,
            @NonNull View view,
            int localFiledCount,
            @NonNull TextView nameLabel,
            @NonNull Guideline gradientBottom,
            @NonNull Guideline gradientTop,
            @NonNull ImageView gradient,
            @NonNull LayeredImageView layeredImage,
            @NonNull Button actionButton) {
        super(obj, view, localFiledCount);

        this.nameLabel = nameLabel;
        this.layeredImage = layeredImage;
        this.actionButton = actionButton;
    }

    /**
     * Implementations are expected to store the list in mImageUrls so that getImageUrls returns
     * it.
     */
    public abstract void setImageUrls(@Nullable List<String> imageUrls);

    public abstract void setName(@Nullable String name);

    public List<String> getImageUrls() {
        return mImageUrls;
    }

    public String getName() {
        return mName;
    }
}
