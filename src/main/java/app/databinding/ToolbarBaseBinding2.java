/*
 * Abstract base for a layout with a toolbar and an included SplashImageBinding, viewCheckIn, bound
 * to a QrCodeViewModel. A subclass supplies the views and implements setViewModel, and
 * getViewModel returns the stored model.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.ui.factory.QrCodeViewModel;

public abstract class ToolbarBaseBinding2 extends ViewDataBinding {
    protected QrCodeViewModel mViewModel;

    public final SplashImageBinding viewCheckIn;

    public final Toolbar toolbar;

    public ToolbarBaseBinding2(Object bindingComponent, View view, int numVariables, SplashImageBinding viewCheckIn,
            Toolbar toolbar) {
        super(bindingComponent, view, numVariables);
        this.viewCheckIn = viewCheckIn;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(QrCodeViewModel ViewModel);

    public QrCodeViewModel getViewModel() {
        return mViewModel;
    }
}
