/*
 * Observable Float property tied to a DonutGraphView. Every assignment starts a ValueAnimator from
 * the old value to the new one, using the graph's standard duration. A DonutUpdateListener given
 * this holder handles the animator's frames.
 */
package app.dialog;

import android.animation.ValueAnimator;

import jp.melbenix.dreamlinerexplorer.view.common.DonutGraphView;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class DonutHolder extends ObservableProperty<Float> {
    public final Object value;
    public final DonutGraphView graphView;

    public DonutHolder(Object value, Object initialValue, DonutGraphView graphView) {
        super((Float) initialValue);
        this.value = value;
        this.graphView = graphView;
    }

    // Animates the graph's progress from the old ratio to the new one.
    @Override
    protected void afterChange(KProperty<?> property, Float oldValue, Float newValue) {
        // A new animator starts on each assignment, even when the old and new values are equal.
        ValueAnimator animator = ValueAnimator.ofFloat(oldValue, newValue);
        animator.setDuration(DonutGraphView.Companion.getANIMATION_DURATION());
        animator.addUpdateListener(new DonutUpdateListener(this));
        animator.start();
    }
}
