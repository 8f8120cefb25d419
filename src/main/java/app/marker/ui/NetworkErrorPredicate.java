/*
 * Reports whether a Throwable is an ApiException or an UnexpectedAdvertiseErrorException and
 * returns a Boolean. Any other type, including null, gives false because instanceof rejects null.
 */
package app.marker.ui;

import d.a.a.bluetooth.UnexpectedAdvertiseErrorException;
import app.network.ApiException;
import androidx.arch.core.util.Function;

public final class NetworkErrorPredicate<I, O> implements Function {
    @Override
    public final Object apply(Object obj) {
        Throwable error = (Throwable) obj;
        boolean matches = true;
        if ((!(error instanceof ApiException)) && !(error instanceof UnexpectedAdvertiseErrorException)) {
            matches = false;
        }
        return Boolean.valueOf(matches);
    }
}
