package app.di;

public class ProviderC implements m.a.a<Object> {
    public final AppComponent component;

    @Override
    public Object get() {
        // Each get() builds a new FactoryC; nothing is cached between calls.
        return component.new FactoryC(null);
    }

    public ProviderC(AppComponent component) {
        this.component=component;
    }
}
