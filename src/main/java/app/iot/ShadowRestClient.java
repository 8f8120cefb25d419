/*
 * Sends a shadow state of type S for a named thing.
 */
package app.iot;

import io.reactivex.Completable;

public interface ShadowRestClient<T, S> {

    Completable updateShadow(String thingName, S shadow);
}
