package rge.tech.usuarios.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The gesture listener of a RecyclerItemLongClickListener: a completed tap makes the detector report
 * the event, which the listener then hands on for the row under it.
 */
class ItemLongClickGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final RecyclerItemLongClickListener listener;

    ItemLongClickGestureListener(RecyclerItemLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
