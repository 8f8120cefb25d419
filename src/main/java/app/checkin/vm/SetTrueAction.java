package app.checkin.vm;

/**
 * Puts the check-in view model into loading; ErrorFlagAction sets it back.
 */
public final class SetTrueAction implements l.a.x.a {
    public final CheckInViewModel viewModel;

    public SetTrueAction(CheckInViewModel checkInViewModel) {
        this.viewModel = checkInViewModel;
    }

    @Override
    public final void run() {
        this.viewModel.mutableLoading.i(Boolean.TRUE);
    }
}
