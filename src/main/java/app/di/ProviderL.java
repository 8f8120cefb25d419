package app.di;

public class ProviderL implements m.a.a<Object> {
    public final AppComponent component;

    @Override
    public Object get() {
        // Each get() builds a new FactoryL; nothing is cached between calls.
        return component.new FactoryL(null);
    }

    public ProviderL(AppComponent component) {
        this.component=component;
    }
}
