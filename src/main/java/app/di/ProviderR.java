package app.di;

public class ProviderR implements m.a.a<Object> {
    public final AppComponent component;

    @Override
    public Object get() {
        // Each get() builds a new FactoryR; nothing is cached between calls.
        return component.new FactoryR(null);
    }

    public ProviderR(AppComponent component) {
        this.component=component;
    }
}
