package app.di;

public class ProviderJ implements m.a.a<Object> {
    public final AppComponent component;

    @Override
    public Object get() {
        // Each get() builds a new FactoryJ; nothing is cached between calls.
        return component.new FactoryJ(null);
    }

    public ProviderJ(AppComponent component) {
        this.component=component;
    }
}
