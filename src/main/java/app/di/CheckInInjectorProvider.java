package app.di;

public class CheckInInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    @Override
    public Object get() {
        // Each get() builds a new CheckInActivitySubcomponentFactory; nothing is cached between calls.
        return component.new CheckInActivitySubcomponentFactory(null);
    }

    public CheckInInjectorProvider(AppComponent component) {
        this.component=component;
    }
}
