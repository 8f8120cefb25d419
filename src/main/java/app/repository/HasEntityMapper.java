/*
 * Maps a check-in entity to true when it is present and false when it is null, for
 * Transformations.map in CheckInRepository.
 */
package app.repository;

import jp.melbenix.dreamlinerexplorer.model.db.CheckInEntity;

/**
 * エンティティがあるか否かを返す。
 */
public final class HasEntityMapper
        implements androidx.arch.core.util.Function {
    @Override
    public final Object apply(Object entity) {
        return ((CheckInEntity) entity != null);
    }
}
