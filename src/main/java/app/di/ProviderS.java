package app.di;

public class ProviderS implements m.a.a<Object> {
    public final AppComponent component;

    @Override
    public Object get() {
        // Each get() builds a new FactoryS; nothing is cached between calls.
        return component.new FactoryS(null);
    }

    public ProviderS(AppComponent component) {
        this.component=component;
    }
}
