package app.di;

public class AlmeRelInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    @Override
    public Object get() {
        // Each get() builds a new AlmeRelActivitySubcomponentFactory; nothing is cached between calls.
        return component.new AlmeRelActivitySubcomponentFactory(null);
    }

    public AlmeRelInjectorProvider(AppComponent component) {
        this.component=component;
    }
}
