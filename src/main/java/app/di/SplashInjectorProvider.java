package app.di;

public class SplashInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    @Override
    public Object get() {
        // Each get() builds a new SplashActivitySubcomponentFactory; nothing is cached between calls.
        return component.new SplashActivitySubcomponentFactory(null);
    }

    public SplashInjectorProvider(AppComponent component) {
        this.component=component;
    }
}
