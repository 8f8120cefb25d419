/*
 * Immutable row model that pairs an AssyEntity with selection and reach flags, and compares by
 * value over all three fields. Reach is either given directly or derived in the position
 * constructor from the squared planar distance between a QuuppaPosition and the assy's coordinate.
 * Both constructors and copy$default throw when the assy ends up null. copy$default builds a new
 * instance that keeps chosen fields from an existing one.
 */
package app.marker.ui;

import kotlin.jvm.internal.Intrinsics;

import jp.melbenix.dreamlinerexplorer.model.db.AssyEntity;
import jp.melbenix.dreamlinerexplorer.model.db.Coordinate;
import jp.melbenix.dreamlinerexplorer.model.iot.QuuppaPosition;

public final class FindAssyDpo {
    public static final Companion Companion = new Companion(null);
    public final AssyEntity assy;
    public final boolean isReach;
    public final boolean isSelected;

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    // The assy is reached when the squared distance between position and coordinate is below the threshold.
    public FindAssyDpo(AssyEntity assyEntity, boolean isSelected, QuuppaPosition quuppaPosition, double threshold) {
        boolean reach;
        if (assyEntity != null) {
            Coordinate coordinate = assyEntity.getCoordinate();
            // A missing position or a missing coordinate counts the assy as not reached.
            if (quuppaPosition == null || coordinate == null) {
                reach = false;
            } else {
                // Example: position (3,4) and coordinate (0,0) give 9+16=25. A threshold of 25
                // yields false because the test is strict, while 26 yields true, so the threshold
                // must be the square of the intended radius.
                reach = Math.pow(quuppaPosition.getX() - coordinate.getX(), 2.0d) + Math.pow(quuppaPosition.getY() - coordinate.getY(), 2.0d) < threshold;
            }
            this.assy = assyEntity;
            this.isSelected = isSelected;
            this.isReach = reach;
            return;
        }
        // Reached only for a null assy. checkNotNullParameter throws there.
        Intrinsics.checkNotNullParameter(null, "assy");
        throw null;
    }

    public FindAssyDpo(AssyEntity assyEntity, boolean isSelected, boolean isReach) {
        if (assyEntity == null) {
            Intrinsics.checkNotNullParameter(null, "assy");
            throw null;
        }
        this.assy = assyEntity;
        this.isSelected = isSelected;
        this.isReach = isReach;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FindAssyDpo) {
                FindAssyDpo findAssyDpo = (FindAssyDpo) obj;
                return Intrinsics.areEqual(this.assy, findAssyDpo.assy) && this.isSelected == findAssyDpo.isSelected && this.isReach == findAssyDpo.isReach;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        AssyEntity assyEntity = this.assy;
        // The fields are combined with multiplier 31. For an assy hash of 7 with isSelected true
        // and isReach false, the result is (7*31+1)*31+0 = 6758. Int overflow wraps silently.
        int hashCode = (assyEntity != null ? assyEntity.hashCode() : 0) * 31;
        int selected = this.isSelected ? 1 : 0;
        int result = (hashCode + selected) * 31;
        int reach = this.isReach ? 1 : 0;
        return result + reach;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("FindAssyDpo(assy=");
        builder.append(this.assy);
        builder.append(", isSelected=");
        builder.append(this.isSelected);
        builder.append(", isReach=");
        builder.append(this.isReach);
        builder.append(")");
        return builder.toString();
    }

    // Bits 1, 2 and 4 of the mask keep the current assy, isSelected and isReach.
    public static FindAssyDpo copy$default(FindAssyDpo findAssyDpo, AssyEntity assyEntity, boolean isSelected, boolean isReach, int mask) {
        if ((mask & 1) != 0) {
            assyEntity = findAssyDpo.assy;
        }
        if ((mask & 2) != 0) {
            isSelected = findAssyDpo.isSelected;
        }
        if ((mask & 4) != 0) {
            isReach = findAssyDpo.isReach;
        }
        // A null assy argument survives only when bit 1 of the mask is clear, and the rebuild then
        // throws.
        if (assyEntity == null) {
            Intrinsics.checkNotNullParameter(null, "assy");
            throw null;
        }
        // Example: mask 5 keeps assy and isReach from the source and takes isSelected from the
        // argument.
        return new FindAssyDpo(assyEntity, isSelected, isReach);
    }
}
