/*
 * Completion callback for starting advertising: it sets pendingResult to a SUCCESS Resource whose
 * response is true and whose error is null. It then stops the advertise tracker with a
 * start-success label.
 */
package app.repository;

import io.reactivex.functions.Action;

import jp.melbenix.dreamlinerexplorer.repository.AdvertiseRepository;

public final class AdvertiseStartSuccessAction implements Action {
    public final AdvertiseRepository repository;

    @Override
    public final void run() {
        repository.pendingResult.setValue(
                new Resource<>(
                        Resource.Status.SUCCESS,
                        true,
                        null
                )
        );

        repository.advertiseTracker.stopWithResult(
                "quuppa_advertise_start_success"
        );
    }

    public AdvertiseStartSuccessAction(AdvertiseRepository repository) {
        this.repository = repository;
    }
}
