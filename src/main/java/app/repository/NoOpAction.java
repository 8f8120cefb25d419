/*
 * Shared Action whose run does nothing, for callers that need a completion handler.
 */
package app.repository;

import io.reactivex.functions.Action;

public final class NoOpAction implements Action {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final void run() {
        // nothing to do
    }
}
