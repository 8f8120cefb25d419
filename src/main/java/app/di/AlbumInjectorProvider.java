package app.di;

public class AlbumInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    @Override
    public Object get() {
        // Each get() builds a new AlbumActivitySubcomponentFactory; nothing is cached between calls.
        return component.new AlbumActivitySubcomponentFactory(null);
    }

    public AlbumInjectorProvider(AppComponent component) {
        this.component=component;
    }
}
