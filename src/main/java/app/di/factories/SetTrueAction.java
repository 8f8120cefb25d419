/*
 * RxJava action that posts true to the view model's loading LiveData; postValue lets it run on any
 * thread.
 */
package app.di.factories;

public final class SetTrueAction implements io.reactivex.functions.Action {
    public final StartupViewModel target;

    public SetTrueAction(StartupViewModel startupViewModel) {
        this.target = startupViewModel;
    }

    @Override
    public final void run() {
        this.target.mutableLoading.postValue(Boolean.TRUE);
    }
}
