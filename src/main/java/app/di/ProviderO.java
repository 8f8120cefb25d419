package app.di;

public class ProviderO implements m.a.a<Object> {
    public final AppComponent component;

    @Override
    public Object get() {
        // Each get() builds a new FactoryO; nothing is cached between calls.
        return component.new FactoryO(null);
    }

    public ProviderO(AppComponent component) {
        this.component=component;
    }
}
