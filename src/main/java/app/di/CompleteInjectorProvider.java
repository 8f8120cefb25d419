package app.di;

public class CompleteInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    @Override
    public Object get() {
        // Each get() builds a new CompleteActivitySubcomponentFactory; nothing is cached between calls.
        return component.new CompleteActivitySubcomponentFactory(null);
    }

    public CompleteInjectorProvider(AppComponent component) {
        this.component=component;
    }
}
