package app.di;

public class AlbumDetailInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    @Override
    public Object get() {
        // Each get() builds a new AlbumDetailActivitySubcomponentFactory; nothing is cached between calls.
        return component.new AlbumDetailActivitySubcomponentFactory(null);
    }

    public AlbumDetailInjectorProvider(AppComponent component) {
        this.component=component;
    }
}
