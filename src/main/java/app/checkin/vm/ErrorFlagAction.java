package app.checkin.vm;

public final class ErrorFlagAction<T> implements l.a.x.c {
    public final CheckInViewModel viewModel;

    public ErrorFlagAction(CheckInViewModel checkInViewModel) {
        this.viewModel = checkInViewModel;
    }

    @Override
    public void g(Object obj) {
        // The error itself is discarded; only the loading flag is reset to false.
        Throwable error = (Throwable) obj;
        this.viewModel.mutableLoading.i(Boolean.FALSE);
    }
}
