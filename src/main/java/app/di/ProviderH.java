package app.di;

public class ProviderH implements m.a.a<Object> {
    public final AppComponent component;

    @Override
    public Object get() {
        // Each get() builds a new FactoryH; nothing is cached between calls.
        return component.new FactoryH(null);
    }

    public ProviderH(AppComponent component) {
        this.component=component;
    }
}
