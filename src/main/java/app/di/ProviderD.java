package app.di;

public class ProviderD implements m.a.a<Object> {
    public final AppComponent component;

    @Override
    public Object get() {
        // Each get() builds a new FactoryD; nothing is cached between calls.
        return component.new FactoryD(null);
    }

    public ProviderD(AppComponent component) {
        this.component=component;
    }
}
