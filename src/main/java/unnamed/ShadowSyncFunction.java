/*
 * An RxJava Function whose kind, fixed at construction, picks one of two steps applied to a shadow
 * REST response for an IotCheckInSource target. Kind 1 stores the response's desired CheckIn in
 * the repository database and then emits the response. Kind 0 sends an update built from the
 * current CheckInReport and then emits the response. Any other kind makes apply throw.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import app.repository.ShadowResponseCallable;
import app.repository.IotCheckInSource;

import java.util.Objects;

import jp.melbenix.dreamlinerexplorer.model.iot.CheckIn;
import jp.melbenix.dreamlinerexplorer.model.iot.CheckInReport;
import jp.melbenix.dreamlinerexplorer.model.iot.ShadowRestRequest;
import jp.melbenix.dreamlinerexplorer.model.iot.ShadowRestResponse;
import jp.melbenix.dreamlinerexplorer.model.iot.ShadowState;



public final class ShadowSyncFunction<T, R> implements Function {
    /**
     * Selects the branch in apply: 0 reports the current check-in, 1 stores the desired one, and
     * other values throw.
     */
    public final int kind;
    /**
     * Both branches cast this to IotCheckInSource, so any other type fails with
     * ClassCastException.
     */
    public final Object target;

    public ShadowSyncFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }

            // Applies the desired check-in state, then emits the response.
            ShadowRestResponse response = (ShadowRestResponse) obj;
            if (response == null) {
                Intrinsics.checkNotNullParameter(response, "response");
                throw null;
            }

            CheckIn desired = (CheckIn) response.getState().getDesired();
            Completable completable;
            // With no desired state, or an insert that returns null, an already-completed
            // Completable takes its place, so the response is still emitted.
            if (desired == null || (completable = ((IotCheckInSource) target).repository.database.insert(desired)) == null) {
                completable = Completable.complete();
                Intrinsics.checkNotNullExpressionValue(completable, "Completable.complete()");
            }
            // The response is emitted only after the insert completes, and an insert error is
            // passed on instead.
            return completable.toSingleDefault(response);
        }

        // Reports the current check-in, then emits the given response.
        ShadowRestResponse response = (ShadowRestResponse) obj;
        if (response == null) {
            Intrinsics.checkNotNullParameter(response, "it");
            throw null;
        }

        IotCheckInSource source = (IotCheckInSource) target;
        CheckInReport now = CheckInReport.Companion.now();

        // The first state slot is null, so the request carries only the report built from now.
        ShadowRestRequest request = new ShadowRestRequest<>(new ShadowState<>(null, now));
        Completable completable;
        completable = source.iot.updateThing(request);

        ShadowResponseCallable callable;
        callable = new ShadowResponseCallable<>(response);
        Objects.requireNonNull(completable);

        // The callable supplies the response once the update completes, so an update failure
        // arrives downstream as an error rather than as the response.
        return completable.toSingle(callable);
    }
}
