package app.di;

public class ProviderF implements m.a.a<Object> {
    public final AppComponent component;

    @Override
    public Object get() {
        // Each get() builds a new FactoryF; nothing is cached between calls.
        return component.new FactoryF(null);
    }

    public ProviderF(AppComponent component) {
        this.component=component;
    }
}
