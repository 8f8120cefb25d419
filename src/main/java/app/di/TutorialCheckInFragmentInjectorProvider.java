package app.di;

public class TutorialCheckInFragmentInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent.TutorialSubcomponent component;

    @Override
    public Object get() {
        // Each get() builds a new TutorialCheckInFragmentInjectorFactory on the held TutorialSubcomponent.
        return component.new TutorialCheckInFragmentInjectorFactory(null);
    }

    public TutorialCheckInFragmentInjectorProvider(AppComponent.TutorialSubcomponent component) {
        this.component=component;
    }
}
