package app.repository;

import android.content.Context;

public final class SensorStateFactory implements m.a.a {

    public final m.a.a<Context> contextProvider;

    @Override
    public Object get() {
        // Each call creates a new SensorState, and with it a new OrientationSensor, from the
        // provided Context.
        return new SensorState(contextProvider.get());
    }

    public SensorStateFactory(m.a.a<Context> contextProvider) {
        super();
        this.contextProvider = contextProvider;
    }
}
