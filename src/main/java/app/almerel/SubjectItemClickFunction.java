/*
 * Two-argument function for subject clicks that only checks that the subject and the image view
 * are non-null and returns Unit. A null argument never reaches the return because its branch ends
 * in a throw. It holds no state, so one INSTANCE serves all callers.
 */
package app.almerel;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import jp.melbenix.dreamlinerexplorer.model.db.SubjectEntity;

public final class SubjectItemClickFunction extends Lambda implements Function2<SubjectEntity, ImageView, Unit> {
    public static final SubjectItemClickFunction INSTANCE = new SubjectItemClickFunction();

    public SubjectItemClickFunction() {
        super(2);
    }

    @Override
    public Unit invoke(SubjectEntity entity, ImageView imageView) {
        // The subject is checked before the image view, so a null subject is reported first.
        if (entity == null) {
            Intrinsics.e("<anonymous parameter 0>");
            throw null;
        }

        if (imageView == null) {
            Intrinsics.e("<anonymous parameter 1>");
            throw null;
        }

        return Unit.INSTANCE;
    }
}
