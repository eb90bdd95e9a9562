/*
 * Runs each time the view tree holding the RatingView is about to draw. It stores, as the view's
 * ratingState, the screen y of the view's bottom edge minus 24 dp in pixels.
 */
package app.ui.views;

import android.view.View;
import android.view.ViewTreeObserver;

import app.core.coroutines.DpConversionsKt;
import app.util3.ViewExtensions;

import nl.talririx.fmx.views.RatingView;

public final class RatingViewDrawListener implements ViewTreeObserver.OnDrawListener {
    public final RatingView ratingView;

    public RatingViewDrawListener(RatingView ratingView) {
        this.ratingView = ratingView;
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        int defaultState = RatingView.DEFAULT_STATE;
        RatingView ratingView = this.ratingView;
        // A hidden or gone view keeps its last ratingState.
        if (ratingView.getVisibility() == View.VISIBLE) {
            // For example, a top edge at screen y 500 with a measured height of 120 gives 620; at
            // density 2, 24 dp is 48 px, so ratingState becomes 572.
            int screenY = ViewExtensions.getScreenY(ratingView) + ratingView.getMeasuredHeight();
            int dpToPixels = screenY - DpConversionsKt.dpToPixels(24);
            if (ratingView.getRatingState() != dpToPixels) {
                ratingView.setRatingState(dpToPixels);
            }
        }
    }
}
