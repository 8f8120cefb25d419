package app.iot;

public interface ShadowRestClient<T, S> {

    /**
     * Updates the shadow of thingName with the given request body.
     */
    l.a.b updateShadow(String thingName, S shadow);
}
