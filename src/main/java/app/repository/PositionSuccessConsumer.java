/*
 * Success handler for the position feed subscription: it posts each QuuppaResponse as a SUCCESS
 * Resource to the owner's positionData. It then stops the position trace with a success label.
 */
package app.repository;

import io.reactivex.functions.Consumer;

import jp.melbenix.dreamlinerexplorer.model.iot.QuuppaResponse;

public final class PositionSuccessConsumer<T> implements Consumer<QuuppaResponse> {
    public final PositionIotRepository owner;

    @Override
    public void accept(QuuppaResponse position) {
        // postValue lets this run on any thread. Several posts made before the main thread runs
        // deliver only the last one.
        owner.positionData.postValue(new Resource<>(
                Resource.Status.SUCCESS,
                position,
                null
        ));

        owner.positionTopic.stopWithResult("quuppa_position_success");
    }

    public PositionSuccessConsumer(PositionIotRepository owner) {
        this.owner = owner;
    }
}
