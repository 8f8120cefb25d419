package app.di;

public class ProviderU implements m.a.a<Object> {
    public final AppComponent component;

    @Override
    public Object get() {
        // Each get() builds a new FactoryU; nothing is cached between calls.
        return component.new FactoryU(null);
    }

    public ProviderU(AppComponent component) {
        this.component=component;
    }
}
