/*
 * Provider that builds a new SensorState, with its own OrientationSensor, on each get call, using
 * the Context from contextProvider.
 */
package app.repository;

import javax.inject.Provider;

import android.content.Context;

public final class SensorStateFactory implements Provider {

    public final Provider<Context> contextProvider;

    @Override
    public Object get() {
        return new SensorState(contextProvider.get());
    }

    public SensorStateFactory(Provider<Context> contextProvider) {
        super();
        this.contextProvider = contextProvider;
    }
}
