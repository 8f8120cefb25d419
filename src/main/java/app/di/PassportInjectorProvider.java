package app.di;

public class PassportInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    @Override
    public Object get() {
        // Each get() builds a new PassportActivitySubcomponentFactory; nothing is cached between calls.
        return component.new PassportActivitySubcomponentFactory(null);
    }

    public PassportInjectorProvider(AppComponent component) {
        this.component=component;
    }
}
