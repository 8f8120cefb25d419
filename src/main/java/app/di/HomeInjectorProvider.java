package app.di;

public class HomeInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    @Override
    public Object get() {
        // Each get() builds a new HomeActivitySubcomponentFactory; nothing is cached between calls.
        return component.new HomeActivitySubcomponentFactory(null);
    }

    public HomeInjectorProvider(AppComponent component) {
        this.component=component;
    }
}
