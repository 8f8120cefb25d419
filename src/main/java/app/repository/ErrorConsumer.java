/*
 * Error callback of the check-in request in IotCheckInSource. It posts to the source's
 * checkInLiveData an ERROR Resource that carries the Throwable and no data, replacing the
 * REQUESTING state observers saw.
 */
package app.repository;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorConsumer<T> implements Consumer {

    public final IotCheckInSource source;

    public ErrorConsumer(IotCheckInSource source) {
        this.source = source;
    }

    @Override
    public void accept(
            Object t
    ) {
        Throwable it = (Throwable) t;
        // A null error throws here.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        source.checkInLiveData.postValue(
                new Resource<>(
                        Resource.Status.ERROR,
                        null,
                        it
                )
        );
    }
}
