// Stand-in for LikeButton (com.like.LikeButton, not served by Maven): a view that flips between
// liked and not liked when tapped.
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class LikeButton extends FrameLayout {
    private boolean liked;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled() && event.getAction() == MotionEvent.ACTION_UP) {
            liked = !liked;
            setSelected(liked);
            performClick();
        }
        return true;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(Boolean status) {
        liked = status;
        setSelected(liked);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
