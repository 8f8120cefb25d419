/*
 * A shared Kotlin one-argument function that takes a Photo, does nothing and returns Unit; a null
 * argument is rejected with an exception naming "it".
 */
package app.album;

import jp.melbenix.dreamlinerexplorer.model.db.Photo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpPhotoAction extends Lambda implements Function1<Photo, Unit> {
    public static final NoOpPhotoAction INSTANCE = new NoOpPhotoAction();

    @Override
    public final Unit invoke(Photo it) {
        if (it != null) {
            return Unit.INSTANCE;
        } else {
            Intrinsics.throwParameterIsNullException("it");
            throw null;
        }
    }

    public NoOpPhotoAction() {
        // Arity 1 tells the Kotlin Lambda base that invoke takes one parameter.
        super(1);
    }
}
