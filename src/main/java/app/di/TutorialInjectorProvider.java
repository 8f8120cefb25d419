package app.di;

public class TutorialInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    @Override
    public Object get() {
        // Each get() builds a new TutorialActivitySubcomponentFactory; nothing is cached between calls.
        return component.new TutorialActivitySubcomponentFactory(null);
    }

    public TutorialInjectorProvider(AppComponent component) {
        this.component=component;
    }
}
