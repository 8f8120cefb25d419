/*
 * Abstract base for a layout that includes a SplashImageBinding as its content and binds a
 * QrViewModel. Subclasses implement setViewModel, and getViewModel returns the stored model.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.tutorial.QrViewModel;

public abstract class PhotoBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    protected QrViewModel mViewModel;
    public final SplashImageBinding content;

    static {
        DEFAULT_VALUE = 0;
    }

    public PhotoBaseBinding(Object bindingComponent, View view, int numVariables, SplashImageBinding content) {
        super(bindingComponent, view, numVariables);
        this.content = content;
    }

    public abstract void setViewModel(QrViewModel ViewModel);

    public QrViewModel getViewModel() {
        return mViewModel;
    }
}
