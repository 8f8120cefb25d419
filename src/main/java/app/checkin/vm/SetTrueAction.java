/*
 * Action that marks the view model as loading by posting true through postValue, so it can be
 * invoked from any thread.
 */
package app.checkin.vm;

import io.reactivex.functions.Action;

public final class SetTrueAction implements Action {
    public final CheckInViewModel viewModel;

    public SetTrueAction(CheckInViewModel checkInViewModel) {
        this.viewModel = checkInViewModel;
    }

    @Override
    public final void run() {
        this.viewModel.getMutableLoading().postValue(Boolean.TRUE);
    }
}
