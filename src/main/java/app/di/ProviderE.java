package app.di;

public class ProviderE implements m.a.a<Object> {
    public final AppComponent component;

    @Override
    public Object get() {
        // Each get() builds a new FactoryE; nothing is cached between calls.
        return component.new FactoryE(null);
    }

    public ProviderE(AppComponent component) {
        this.component=component;
    }
}
