package app.repository;

import jp.melbenix.dreamlinerexplorer.model.api.ContentsVersion;
import jp.melbenix.dreamlinerexplorer.model.db.ContentsVersionEntity;

public final class VersionPairCombiner<T1, T2, R>
        implements l.a.x.b {

    public static final VersionPairCombiner instance
            = new VersionPairCombiner<>();

    /**
     * The stored entity goes first and the server version second. ContentsSyncMapper reads them
     * back as b and c, in that order.
     */
    @Override
    public final Object a(Object oldValue
            , Object newValue) {
        ContentsVersionEntity old = (ContentsVersionEntity) oldValue;
        ContentsVersion newVersion = (ContentsVersion) newValue;
        if (old == null) {
            n.q.c.g_2.e("old");
        }

        if (newVersion == null) {
            n.q.c.g_2.e("new");
        }

        return new n.e<>(old, newVersion);
    }
}
