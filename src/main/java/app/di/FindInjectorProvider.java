package app.di;

public class FindInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    @Override
    public Object get() {
        // Each get() builds a new FindActivitySubcomponentFactory; nothing is cached between calls.
        return component.new FindActivitySubcomponentFactory(null);
    }

    public FindInjectorProvider(AppComponent component) {
        this.component=component;
    }
}
