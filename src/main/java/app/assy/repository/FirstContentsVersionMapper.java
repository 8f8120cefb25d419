/*
 * Reduces a query result list to its first contents version entity for use in a Flowable map.
 */
package app.assy.repository;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.collections.CollectionsKt;

import jp.melbenix.dreamlinerexplorer.model.db.ContentsVersionEntity;

public final class FirstContentsVersionMapper<T, R> implements Function<T, R> {
    /**
     * One shared stateless instance. It is used as a raw type, so its T and R parameters are never
     * checked.
     */
    public static final FirstContentsVersionMapper INSTANCE;

    @Override
    public Object apply(Object input) {
        List list = (List) input;
        ContentsVersionEntity entity = (ContentsVersionEntity) CollectionsKt.firstOrNull(list);
        return entity == null ? new ContentsVersionEntity("") : entity;
    }

    static {
        INSTANCE = new FirstContentsVersionMapper<>();
    }
}
