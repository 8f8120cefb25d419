/*
 * RxJava consumer that ignores whatever it receives and posts false to the view model's loading
 * LiveData, from any thread.
 */
package app.di.factories;

public final class SetFalseConsumer<T> implements io.reactivex.functions.Consumer {
    public final StartupViewModel target;

    public SetFalseConsumer(StartupViewModel startupViewModel) {
        this.target = startupViewModel;
    }

    @Override
    public void accept(Object th) {
        this.target.mutableLoading.postValue(Boolean.FALSE);
    }
}
