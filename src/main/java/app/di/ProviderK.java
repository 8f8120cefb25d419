package app.di;

public class ProviderK implements m.a.a<Object> {
    public final AppComponent component;

    @Override
    public Object get() {
        // Each get() builds a new FactoryK; nothing is cached between calls.
        return component.new FactoryK(null);
    }

    public ProviderK(AppComponent component) {
        this.component=component;
    }
}
