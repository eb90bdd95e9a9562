/*
 * Gesture listener that claims only flings whose vertical velocity is above a fixed threshold;
 * every other callback reports the event as unhandled or does nothing.
 */
package app.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Swipe-down fling detector.
 */
public final class SwipeFlingListener implements GestureDetector.OnGestureListener {
    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        return false;
    }

    @Override
    public final boolean onScroll(MotionEvent start, MotionEvent current, float xDelta, float yDelta) {
        return false;
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent start, MotionEvent end, float xVelocity, float yVelocity) {
        // Velocity is in pixels per second and positive downward, so 1500 passes while -1500 or
        // exactly 1000 does not.
        return yVelocity > 1000f;
    }

    @Override
    public final void onLongPress(MotionEvent event) {
    }

    @Override
    public final void onShowPress(MotionEvent event) {
    }
}
