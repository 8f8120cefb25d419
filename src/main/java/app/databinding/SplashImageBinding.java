/*
 * Abstract base for a splash screen binding that keeps the progress bar, image view and skip
 * button and holds the Bitmap returned by getImage. The caption, guidelines, space and title are
 * received by the constructor but not kept, so callers cannot reach them through this type.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class SplashImageBinding extends ViewDataBinding {

    protected Bitmap mImage;

    public final ProgressBar progress;
    public final android.widget.ImageView imageView;
    public final android.widget.Button skipButton;
    public SplashImageBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView caption
        , androidx.constraintlayout.widget.Guideline guideEnd
        , androidx.constraintlayout.widget.Guideline guideStart
        , ProgressBar progress
        , android.widget.ImageView imageView
        , android.widget.Button skipButton
        , android.widget.Space space
        , android.widget.TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.progress = progress;
        this.imageView = imageView;
        this.skipButton = skipButton;
    }

    public abstract void setImage(Bitmap image);

    public Bitmap getImage() {
        return mImage;
    }
}
