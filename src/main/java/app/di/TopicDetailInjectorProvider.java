package app.di;

public class TopicDetailInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    @Override
    public Object get() {
        // Each get() builds a new TopicDetailActivitySubcomponentFactory; nothing is cached between calls.
        return component.new TopicDetailActivitySubcomponentFactory(null);
    }

    public TopicDetailInjectorProvider(AppComponent component) {
        this.component=component;
    }
}
