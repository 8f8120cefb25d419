package app.di;

public class ProviderG implements m.a.a<Object> {
    public final AppComponent component;

    @Override
    public Object get() {
        // Each get() builds a new FactoryG; nothing is cached between calls.
        return component.new FactoryG(null);
    }

    public ProviderG(AppComponent component) {
        this.component=component;
    }
}
