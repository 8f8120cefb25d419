package app.ui.gesture;

import android.view.MotionEvent;

/**
 * Holds the last pointer position and angle. The listener is fixed at construction.
 */
public final class TouchTracker {
    public float lastX;
    public float lastY;
    public float lastAngle;
    public final TouchListener listener;
    private boolean isTracking;

    public interface TouchListener {
        void onGestureEnd();

        boolean onGesture(float deg, float centerX, float centerY);
    }

    public TouchTracker(TouchListener touchListener) {
        this.listener = touchListener;
    }

    // Two pointers turning report the angle change in degrees about their midpoint; lastAngle holds
    // the last angle between them.
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (isTracking) {
                isTracking = false;
                listener.onGestureEnd();
            }
            return true;
        }
        if (event.getPointerCount() < 2) {
            return false;
        }
        float dx = event.getX(1) - event.getX(0);
        float dy = event.getY(1) - event.getY(0);
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        lastX = (event.getX(0) + event.getX(1)) / 2;
        lastY = (event.getY(0) + event.getY(1)) / 2;
        if (action == MotionEvent.ACTION_POINTER_DOWN || !isTracking) {
            isTracking = true;
            lastAngle = angle;
            return true;
        }
        float delta = angle - lastAngle;
        // Crossing the -180/180 seam turns by the short way.
        if (delta > 180) delta -= 360;
        if (delta < -180) delta += 360;
        lastAngle = angle;
        return listener.onGesture(delta, lastX, lastY);
    }
}
