package app.di;

public class ProviderW implements m.a.a<Object> {
    public final AppComponent.TutorialSubcomponent component;

    @Override
    public Object get() {
        // Each get() builds a new Factory on the held TutorialSubcomponent.
        return component.new Factory(null);
    }

    public ProviderW(AppComponent.TutorialSubcomponent component) {
        this.component=component;
    }
}
