/*
 * Error consumer that clears the view model's loading flag by posting false. Because it uses
 * postValue, it may run on any thread.
 */
package app.checkin.vm;

import io.reactivex.functions.Consumer;

public final class ErrorFlagAction<T> implements Consumer {
    public final CheckInViewModel viewModel;

    public ErrorFlagAction(CheckInViewModel checkInViewModel) {
        this.viewModel = checkInViewModel;
    }

    @Override
    public void accept(Object obj) {
        Throwable error = (Throwable) obj;
        this.viewModel.getMutableLoading().postValue(Boolean.FALSE);
    }
}
