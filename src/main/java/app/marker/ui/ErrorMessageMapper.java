/*
 * Turns a Throwable into a display message, using the view model's Application as the context. A
 * null error maps to a null message.
 */
package app.marker.ui;

import android.app.Application;

import java.util.Objects;

import app.util.ErrorMessageKt;

import androidx.arch.core.util.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorMessageMapper<I, O> implements Function {
    public final MarkerViewModel scope;

    public ErrorMessageMapper(MarkerViewModel mapperScope) {
        this.scope = mapperScope;
    }

    @Override
    public final Object apply(Object obj) {
        Throwable error = (Throwable) obj;
        if (error != null) {
            MarkerViewModel mapperScope = this.scope;
            MarkerViewModel viewModel = mapperScope;
            Application application = mapperScope.getApplication();
            Objects.requireNonNull(viewModel);
            // A null Application is rejected through checkNotNullParameter, which throws, so the
            // throw null after it is not reached.
            if (application == null) {
                Intrinsics.checkNotNullParameter(null, "context");
                throw null;
            }
            return ErrorMessageKt.message(error, application);
        }
        return null;
    }
}
