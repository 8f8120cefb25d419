package app.di;

public class CheckInCompleteInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    @Override
    public Object get() {
        // Each get() builds a new CheckInCompleteActivitySubcomponentFactory; nothing is cached between calls.
        return component.new CheckInCompleteActivitySubcomponentFactory(null);
    }

    public CheckInCompleteInjectorProvider(AppComponent component) {
        this.component=component;
    }
}
