/*
 * Passes a touched RecyclerView row and its position to OnItemLongClickListener whenever the
 * GestureDetector accepts the touch event, then consumes that event.
 */
package rge.tech.usuarios.listener;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerItemLongClickListener implements RecyclerView.OnItemTouchListener {
    GestureDetector gestureDetector;
    private OnItemLongClickListener longClickListener;

    public interface OnItemLongClickListener {
        void onItemLongClick(View childView, int position);
    }

    public RecyclerItemLongClickListener(Context context, final OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
        gestureDetector = new GestureDetector(context, new ItemLongClickGestureListener(this));
    }


    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent motionEvent) {
        View childView = view.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

        // A touch outside any row, a null callback, or an event the detector does not accept
        // returns false and leaves the event to RecyclerView.
        if(childView != null && longClickListener != null && gestureDetector.onTouchEvent(motionEvent)){
            longClickListener.onItemLongClick(childView, view.getChildPosition(childView));
            // Returning true routes the rest of that gesture to the empty onTouchEvent.
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
    }
}
