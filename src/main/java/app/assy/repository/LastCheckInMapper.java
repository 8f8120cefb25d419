/*
 * Reduces a list of check-in rows to its final element for use with Transformations.map on
 * LiveData.
 */
package app.assy.repository;

import androidx.arch.core.util.Function;

import java.util.List;

import jp.melbenix.dreamlinerexplorer.model.db.CheckInEntity;

public final class LastCheckInMapper implements Function {
    @Override
    public final Object apply(Object input) {
        List list = (List) input;
        Object result = null;
        // A null list and an empty list both give null; the cast below does nothing to a null
        // value.
        if (list != null) {
            if (!list.isEmpty()) {
                result = list.get(list.size() - 1);
            }

            result = (CheckInEntity) result;
        }

        return result;
    }
}
