/*
 * Reduces a list of check-in rows to its first element for use with Transformations.map on
 * LiveData.
 */
package app.assy.repository;

import androidx.arch.core.util.Function;

import java.util.List;

import kotlin.collections.CollectionsKt;

import jp.melbenix.dreamlinerexplorer.model.db.CheckInEntity;

public final class FirstCheckInMapper implements Function {
    @Override
    public final Object apply(Object input) {
        List list = (List) input;
        // A null list and an empty list both give null, so observers must handle a missing
        // check-in.
        return list != null ? (CheckInEntity) CollectionsKt.firstOrNull(list) : null;
    }
}
