package app.di;

public class ProviderP implements m.a.a<Object> {
    public final AppComponent component;

    @Override
    public Object get() {
        // Each get() builds a new FactoryP; nothing is cached between calls.
        return component.new FactoryP(null);
    }

    public ProviderP(AppComponent component) {
        this.component=component;
    }
}
