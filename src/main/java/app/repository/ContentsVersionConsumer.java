package app.repository;

import jp.melbenix.dreamlinerexplorer.model.db.ContentsVersionEntity;

public final class ContentsVersionConsumer<T> implements l.a.x.c {

    public final i.p.r_2 liveData;

    public ContentsVersionConsumer(i.p.r_2 liveData) {
        this.liveData = liveData;
    }

    @Override
    public void g(
            Object t
    ) {
        // Only the version string of the entity is posted, not the entity itself.
        liveData.i(
                ((ContentsVersionEntity) t).getContentsVersion()
        );
    }
}
