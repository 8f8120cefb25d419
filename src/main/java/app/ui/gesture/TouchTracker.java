package app.ui.gesture;

/**
 * Holds the last pointer position and span. The listener is fixed at construction.
 */
public final class TouchTracker {
    public float lastX;
    public float lastY;
    public float lastSpan;
    public final TouchListener listener;

    public interface TouchListener {
        void onGestureEnd();

        boolean onGesture(float x, float y, float span);
    }

    public TouchTracker(TouchListener touchListener) {
        this.listener = touchListener;
    }
}
