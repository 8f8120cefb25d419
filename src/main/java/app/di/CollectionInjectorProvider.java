package app.di;

public class CollectionInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    @Override
    public Object get() {
        // Each get() builds a new CollectionActivitySubcomponentFactory; nothing is cached between calls.
        return component.new CollectionActivitySubcomponentFactory(null);
    }

    public CollectionInjectorProvider(AppComponent component) {
        this.component=component;
    }
}
