/*
 * Touch listener that forwards each event to the captured GestureDetector and reports the event as
 * consumed exactly when the detector does.
 */
package smiley;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector $gestureDetector;

    public GestureTouchListener(GestureDetector gestureDetector) {
        this.$gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return this.$gestureDetector.onTouchEvent(event);
    }
}
