/*
 * Dispatches taps on RecyclerView rows to an OnItemClickListener and splits each row at a
 * horizontal pixel boundary: touches right of mapBoundaryX go to onMapClicked, the rest to
 * onItemClick. The GestureDetector decides which events count. When native ads are enabled, the
 * row at adapter position 2 is skipped.
 */
package rge.tech.usuarios.listener;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private int mapBoundaryX = 0;
    private boolean nativeAdsEnabled = false;
    OnItemClickListener itemClickListener;
    GestureDetector gestureDetector;
    View childView;
    RecyclerView recyclerView;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onLongItemClick(View view, int position);
        void onMapClicked(View view, int position);
    }

    public RecyclerItemClickListener(Context context, final OnItemClickListener listener, int mapBoundaryX, boolean nativeAdsEnabled) {
        this.itemClickListener = listener;
        this.nativeAdsEnabled = nativeAdsEnabled;
        gestureDetector = new GestureDetector(context, new ItemClickGestureListener(this));
        this.mapBoundaryX = mapBoundaryX;
    }

    public OnItemClickListener getListener() {
        return itemClickListener;
    }


    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent motionEvent) {
        // childView and recyclerView are overwritten on every intercepted event, so they describe
        // only the latest touch.
        childView = view.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        recyclerView = view;
        if (childView != null && itemClickListener != null && gestureDetector.onTouchEvent(motionEvent)) {
            if (view.getChildAdapterPosition(childView) == 2 && nativeAdsEnabled) {
                // the native ad slot does not take clicks
            } else {
                // Example: with mapBoundaryX 600, a touch at x 650 on row 3 calls
                // onMapClicked(child, 3), while x exactly 600 goes to onItemClick.
                if (motionEvent.getX() > mapBoundaryX)
                    itemClickListener.onMapClicked(childView, view.getChildAdapterPosition(childView));
                else
                    itemClickListener.onItemClick(childView, view.getChildAdapterPosition(childView));
                // Returning true claims the gesture, so RecyclerView sends its remaining events to
                // the empty onTouchEvent instead of the rows.
                return true;
            }
        }
        return false;
    }

    /**
     * Changes the position-2 skip at runtime, taking effect for later touches.
     */
    public void setHabilitarNativeAds(boolean nativeAdsEnabled) {
        this.nativeAdsEnabled = nativeAdsEnabled;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
    }
}
