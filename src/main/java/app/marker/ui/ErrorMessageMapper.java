package app.marker.ui;

import android.app.Application;

import java.util.Objects;

import i.c.a.c.Function;
import app.util.arrays.Intrinsics;

public final class ErrorMessageMapper<I, O> implements Function {
    public final MapperScope scope;

    public ErrorMessageMapper(MapperScope mapperScope) {
        this.scope = mapperScope;
    }

    @Override
    public final Object apply(Object obj) {
        Throwable error = (Throwable) obj;
        // A null error maps to null, so no message is produced.
        if (error != null) {
            MapperScope mapperScope = this.scope;
            MarkerViewModel viewModel = mapperScope.this$0;
            Application application = mapperScope.val$c;
            Objects.requireNonNull(viewModel);
            // The application held by the scope must be set, or this throws before any mapping
            // happens.
            if (application == null) {
                Intrinsics.e("context");
                throw null;
            }
            return l.a.z.a.d(error, application);
        }
        return null;
    }
}
