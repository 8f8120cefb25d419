package app.di;

public class SubAssyInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    @Override
    public Object get() {
        // Each get() builds a new SubAssyActivitySubcomponentFactory; nothing is cached between calls.
        return component.new SubAssyActivitySubcomponentFactory(null);
    }

    public SubAssyInjectorProvider(AppComponent component) {
        this.component=component;
    }
}
