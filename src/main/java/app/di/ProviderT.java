package app.di;

public class ProviderT implements m.a.a<Object> {
    public final AppComponent component;

    @Override
    public Object get() {
        // Each get() builds a new FactoryT; nothing is cached between calls.
        return component.new FactoryT(null);
    }

    public ProviderT(AppComponent component) {
        this.component=component;
    }
}
