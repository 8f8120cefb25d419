package app.di.factories;

public final class SetFalseConsumer<T> implements l.a.x.c {
    public final StartupViewModel target;

    public SetFalseConsumer(StartupViewModel startupViewModel) {
        this.target = startupViewModel;
    }

    /**
     * Ignores the received value and always sets loading back to false.
     */
    @Override
    public void g(Object th) {
        this.target.mutableLoading.i(Boolean.FALSE);
    }
}
