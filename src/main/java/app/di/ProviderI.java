package app.di;

public class ProviderI implements m.a.a<Object> {
    public final AppComponent component;

    @Override
    public Object get() {
        // Each get() builds a new FactoryI; nothing is cached between calls.
        return component.new FactoryI(null);
    }

    public ProviderI(AppComponent component) {
        this.component=component;
    }
}
