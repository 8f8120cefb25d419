/*
 * One-argument Kotlin function that takes a photo and does nothing with it, returning Unit. A null
 * photo never reaches the return because its branch ends in a throw. It holds no state, so one
 * shared INSTANCE serves all callers.
 */
package app.almerel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import jp.melbenix.dreamlinerexplorer.model.db.Photo;

public final class PhotoNoOpFunction extends Lambda implements Function1<Photo, Unit> {
    public static final PhotoNoOpFunction INSTANCE = new PhotoNoOpFunction();

    public PhotoNoOpFunction() {
        // Arity 1 matches Function1.
        super(1);
    }

    @Override
    public Unit invoke(Photo it) {
        if (it == null) {
            Intrinsics.e("it");
            throw null;
        }

        return Unit.INSTANCE;
    }
}
