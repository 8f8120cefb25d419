/*
 * Error handler for the position feed subscription: it logs the throwable and posts an ERROR
 * Resource to the owner's positionData. It then stops the position trace with an error label.
 */
package app.repository;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class PositionErrorConsumer<T> implements Consumer<Throwable> {
    public final PositionIotRepository owner;

    @Override
    public void accept(Throwable it) {
        Log.e("PositionIotRepository", it.getMessage(), it);

        owner.positionData.postValue(new Resource<>(
                Resource.Status.ERROR,
                null,
                it
        ));

        owner.positionTopic.stopWithResult("quuppa_position_error");
    }

    public PositionErrorConsumer(PositionIotRepository owner) {
        this.owner = owner;
    }
}
