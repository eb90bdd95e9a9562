package rge.tech.usuarios.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The gesture listener of a RecyclerItemClickListener: a completed tap makes the detector report the
 * event, so the click listener handles it; a long press is reported at once as onLongItemClick of the
 * row that the last intercepted event found.
 */
class ItemClickGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final RecyclerItemClickListener listener;

    ItemClickGestureListener(RecyclerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (listener.childView != null && listener.itemClickListener != null) {
            listener.itemClickListener.onLongItemClick(listener.childView,
                    listener.recyclerView.getChildAdapterPosition(listener.childView));
        }
    }
}
