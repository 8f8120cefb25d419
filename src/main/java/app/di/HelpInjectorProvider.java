package app.di;

public class HelpInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    @Override
    public Object get() {
        // Each get() builds a new HelpActivitySubcomponentFactory; nothing is cached between calls.
        return component.new HelpActivitySubcomponentFactory(null);
    }

    public HelpInjectorProvider(AppComponent component) {
        this.component=component;
    }
}
