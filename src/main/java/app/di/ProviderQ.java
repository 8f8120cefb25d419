package app.di;

public class ProviderQ implements m.a.a<Object> {
    public final AppComponent component;

    @Override
    public Object get() {
        // Each get() builds a new FactoryQ; nothing is cached between calls.
        return component.new FactoryQ(null);
    }

    public ProviderQ(AppComponent component) {
        this.component=component;
    }
}
