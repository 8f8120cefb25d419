package app.di;

public class SubjectDetailInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    @Override
    public Object get() {
        // Each get() builds a new SubjectDetailActivitySubcomponentFactory; nothing is cached between calls.
        return component.new SubjectDetailActivitySubcomponentFactory(null);
    }

    public SubjectDetailInjectorProvider(AppComponent component) {
        this.component=component;
    }
}
