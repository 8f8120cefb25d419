package app.repository;

import io.reactivex.functions.BiFunction;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import jp.melbenix.dreamlinerexplorer.model.api.ContentsVersion;
import jp.melbenix.dreamlinerexplorer.model.db.ContentsVersionEntity;

public final class VersionPairCombiner<T1, T2, R>
        implements BiFunction {

    public static final VersionPairCombiner instance
            = new VersionPairCombiner<>();

    /**
     * The stored entity goes first and the server version second. ContentsSyncMapper reads them
     * back as first and second, in that order.
     */
    @Override
    public final Object apply(Object oldValue
            , Object newValue) {
        ContentsVersionEntity old = (ContentsVersionEntity) oldValue;
        ContentsVersion newVersion = (ContentsVersion) newValue;
        if (old == null) {
            Intrinsics.checkNotNullParameter(old, "old");
        }

        if (newVersion == null) {
            Intrinsics.checkNotNullParameter(newVersion, "new");
        }

        return new Pair<>(old, newVersion);
    }
}
