/*
 * Error callback for starting advertising: it stores an ERROR Resource holding the throwable in
 * the repository's pendingResult. It then stops the advertise tracker with a start-error label.
 */
package app.repository;

import io.reactivex.functions.Consumer;

import jp.melbenix.dreamlinerexplorer.repository.AdvertiseRepository;

public final class AdvertiseStartErrorConsumer<T> implements Consumer<Throwable> {
    public final AdvertiseRepository repository;

    @Override
    public void accept(Throwable it) {
        // The result is published before the tracker is stopped, and no response value is
        // included.
        repository.pendingResult.setValue(
                new Resource<>(
                        Resource.Status.ERROR,
                        null,
                        it
                )
        );

        repository.advertiseTracker.stopWithResult(
                "quuppa_advertise_start_error"
        );
    }

    public AdvertiseStartErrorConsumer(AdvertiseRepository repository) {
        this.repository = repository;
    }
}
