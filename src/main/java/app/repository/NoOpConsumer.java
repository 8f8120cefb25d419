/*
 * Shared Throwable consumer that drops every error, for subscribe calls that require an error
 * handler.
 */
package app.repository;

import io.reactivex.functions.Consumer;

public final class NoOpConsumer<T> implements Consumer<Throwable> {
    public static final NoOpConsumer<Object> INSTANCE = new NoOpConsumer<>();

    @Override
    public void accept(Throwable it) {
        // errors are ignored
    }
}
