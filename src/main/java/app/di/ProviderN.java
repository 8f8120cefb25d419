package app.di;

public class ProviderN implements m.a.a<Object> {
    public final AppComponent component;

    @Override
    public Object get() {
        // Each get() builds a new FactoryN; nothing is cached between calls.
        return component.new FactoryN(null);
    }

    public ProviderN(AppComponent component) {
        this.component=component;
    }
}
