package app.dialog;

import jp.melbenix.dreamlinerexplorer.view.common.DonutGraphView;

import kotlin.properties.ObservableProperty;

/**
 * An observable Float property that also holds a graph view and a second value.
 */
public final class DonutHolder extends ObservableProperty<Float> {
    public final Object value;
    public final DonutGraphView graphView;

    public DonutHolder(Object value, Object initialValue, DonutGraphView graphView) {
        // The initial value must be a Float or null, or this throws ClassCastException.
        super((Float) initialValue);
        this.value = value;
        this.graphView = graphView;
    }
}
