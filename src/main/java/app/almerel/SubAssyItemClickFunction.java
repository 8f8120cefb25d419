/*
 * Three-argument function for sub-assy item clicks that ignores its arguments and returns Unit.
 * Each argument is first checked for null, and a null one never reaches the return because its
 * branch ends in a throw. It holds no state, so one INSTANCE is shared.
 */
package app.almerel;

import android.view.View;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import jp.melbenix.dreamlinerexplorer.model.db.SubAssyEntity;

public final class SubAssyItemClickFunction extends Lambda implements Function3<SubAssyEntity, View, ImageView, Unit> {
    public static final SubAssyItemClickFunction INSTANCE = new SubAssyItemClickFunction();

    public SubAssyItemClickFunction() {
        // Arity 3 matches Function3.
        super(3);
    }

    @Override
    public Unit invoke(SubAssyEntity entity, View view, ImageView imageView) {
        // The checks run in parameter order, so the first null argument decides which label is
        // passed along.
        if (entity == null) {
            Intrinsics.e("<anonymous parameter 0>");
            throw null;
        }

        if (view == null) {
            Intrinsics.e("<anonymous parameter 1>");
            throw null;
        }

        if (imageView == null) {
            Intrinsics.e("<anonymous parameter 2>");
            throw null;
        }

        return Unit.INSTANCE;
    }
}
