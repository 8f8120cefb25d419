package app.di;

public class SubjectInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    @Override
    public Object get() {
        // Each get() builds a new SubjectActivitySubcomponentFactory; nothing is cached between calls.
        return component.new SubjectActivitySubcomponentFactory(null);
    }

    public SubjectInjectorProvider(AppComponent component) {
        this.component=component;
    }
}
