package app.di;

public class MenuInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    @Override
    public Object get() {
        // Each get() builds a new MenuActivitySubcomponentFactory; nothing is cached between calls.
        return component.new MenuActivitySubcomponentFactory(null);
    }

    public MenuInjectorProvider(AppComponent component) {
        this.component=component;
    }
}
