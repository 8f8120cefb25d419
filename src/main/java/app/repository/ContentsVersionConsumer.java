/*
 * Consumer that posts the contents version string of each received ContentsVersionEntity to the
 * given MutableLiveData. Because it uses postValue it can run off the main thread, and observers
 * still receive the value on the main thread.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;

import jp.melbenix.dreamlinerexplorer.model.db.ContentsVersionEntity;

public final class ContentsVersionConsumer<T> implements Consumer {

    public final MutableLiveData liveData;

    public ContentsVersionConsumer(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void accept(
            Object t
    ) {
        liveData.postValue(
                ((ContentsVersionEntity) t).getContentsVersion()
        );
    }
}
