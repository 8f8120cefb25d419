package app.di;

public class CollectionDetailInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    @Override
    public Object get() {
        // Each get() builds a new CollectionDetailActivitySubcomponentFactory; nothing is cached between calls.
        return component.new CollectionDetailActivitySubcomponentFactory(null);
    }

    public CollectionDetailInjectorProvider(AppComponent component) {
        this.component=component;
    }
}
