package app.di;

public class ProviderM implements m.a.a<Object> {
    public final AppComponent component;

    @Override
    public Object get() {
        // Each get() builds a new FactoryM; nothing is cached between calls.
        return component.new FactoryM(null);
    }

    public ProviderM(AppComponent component) {
        this.component=component;
    }
}
