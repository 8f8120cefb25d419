/*
 * Flattens check-in records into the ordered list of passport stamps to draw. Each check-in adds
 * its stamp image and angle, then its completion stamp when it is complete.
 */
package app.passport;

import java.util.ArrayList;
import java.util.List;

import jp.melbenix.dreamlinerexplorer.model.db.CheckInEntity;

public final class CheckInToStampsMapper<I, O> implements androidx.arch.core.util.Function {
    @Override
    public final Object apply(Object obj) {
        ArrayList list;
        List<? extends CheckInEntity> list2 = (List) obj;
        if (list2 != null) {
            list = new ArrayList();
            for (CheckInEntity checkInEntity : list2) {
                // Example: check-ins A (incomplete) and B (complete) give [A stamp, B stamp, B
                // completion stamp]; an empty list gives an empty list.
                List stamps = kotlin.collections.CollectionsKt.mutableListOf(new PassportStamp[]{new PassportStamp(checkInEntity.getStampImageUrl(), checkInEntity.getStampImageAngle())});
                if (checkInEntity.isComplete()) {
                    stamps.add(new PassportStamp(checkInEntity.getCompleteStampImageUrl(), checkInEntity.getCompleteStampImageAngle()));
                }
                kotlin.collections.CollectionsKt.addAll(list, stamps);
            }
        } else {
            // A null input list maps to null, not to an empty list.
            list = null;
        }
        return list;
    }
}
