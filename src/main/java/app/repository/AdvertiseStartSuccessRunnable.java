/*
 * Completion callback for starting advertising: it stores a SUCCESS Resource with response true
 * and no error in pendingResult. It then stops the advertise tracker with the start-success label.
 */
package app.repository;

import io.reactivex.functions.Action;

import jp.melbenix.dreamlinerexplorer.repository.AdvertiseRepository;

public final class AdvertiseStartSuccessRunnable implements Action {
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

    public AdvertiseStartSuccessRunnable(AdvertiseRepository repository) {
        this.repository = repository;
    }
}
