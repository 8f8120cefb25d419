/*
 * Error callback for starting advertising: it stores an ERROR Resource carrying the throwable in
 * pendingResult. It then ends the advertise tracker with the start-error label.
 */
package app.repository;

import io.reactivex.functions.Consumer;

import jp.melbenix.dreamlinerexplorer.repository.AdvertiseRepository;

public final class AdvertiseStartErrorHandler implements Consumer<Throwable> {
    public final AdvertiseRepository repository;

    @Override
    public void accept(Throwable it) {
        repository.pendingResult.setValue(new Resource<>(
                Resource.Status.ERROR,
                null,
                it
        ));

        // The tracker stops only after the failure is visible through pendingResult.
        repository.advertiseTracker.stopWithResult(
                "quuppa_advertise_start_error"
        );
    }

    public AdvertiseStartErrorHandler(AdvertiseRepository repository) {
        this.repository = repository;
    }
}
