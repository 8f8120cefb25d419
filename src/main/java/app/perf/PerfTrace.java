/*
 * Wraps one named Firebase Performance trace. restart stops any running trace and starts a fresh
 * one. stopWithResult can tag the trace with a result, then stops and clears it.
 */
package app.perf;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import java.util.Objects;

public final class PerfTrace {
    public final String traceName;

    public Trace trace;

    public PerfTrace(String str) {
        this.traceName = str;
    }

    public final void restart() {
        Trace old = this.trace;
        if (old != null) {
            old.stop();
        }
        FirebasePerformance performance = FirebasePerformance.getInstance();
        // fails fast when the performance instance is missing
        Objects.requireNonNull(performance);
        Trace trace = performance.newTrace(this.traceName);
        this.trace = trace;
        if (trace != null) {
            trace.start();
        }
    }

    public final void stopWithResult(String result) {
        if (result != null) {
            Trace trace = this.trace;
            if (trace != null) {
                // For traceName "load" the attribute key is "load_result". A null result skips
                // tagging, but the trace still stops.
                trace.putAttribute(this.traceName + "_result", result);
            }
        }
        Trace trace = this.trace;
        if (trace != null) {
            trace.stop();
        }
        // Cleared so a repeated stop does nothing until restart.
        this.trace = null;
    }
}
