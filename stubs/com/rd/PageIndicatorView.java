// Stand-in for PageIndicatorView (com.rd.PageIndicatorView, not served by Maven): the indicator
// view the app subclasses and inflates, with the setters its subclass calls. It keeps the values
// and draws one dot per page in the selected or unselected colour.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Orientation;
import com.rd.draw.data.RtlMode;

/**
 * Unlike the library's view, this stub reads none of the piv_ XML attributes and draws no
 * animation, fading or right-to-left mirroring; those setters only store their values.
 */
public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selection;
    private int radiusPx;
    private int selectedColor = 0xFFFFFFFF;
    /**
     * This is opaque white, so all dots look alike until setUnselectedColor is called; the library
     * defaults to a translucent white.
     */
    private int unselectedColor = 0xFFFFFFFF;
    private Orientation orientation = Orientation.HORIZONTAL;
    private AnimationType animationType = AnimationType.NONE;
    private RtlMode rtlMode = RtlMode.Off;
    private boolean fadeOnIdle;
    private long idleDuration;
    private long animationDuration;
    private boolean interactiveAnimation;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radiusPx = dpToPx(6);
    }

    private int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    public void setViewPager(ViewPager pager) {
        if (pager == null) {
            return;
        }
        // The page count is read only once; later adapter changes are not followed, whereas the
        // library can track them with setDynamicCount.
        count = pager.getAdapter() != null ? pager.getAdapter().getCount() : 0;
        selection = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selection = position;
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    public void setRadius(int radiusDp) {
        radiusPx = dpToPx(Math.max(0, radiusDp));
        invalidate();
    }

    public void setRadius(float radiusPx) {
        this.radiusPx = (int) Math.max(0, radiusPx);
        invalidate();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setUnselectedColor(int color) {
        unselectedColor = color;
        invalidate();
    }

    public void setOrientation(Orientation orientation) {
        if (orientation != null) {
            this.orientation = orientation;
            requestLayout();
        }
    }

    public void setFadeOnIdle(boolean fadeOnIdle) {
        this.fadeOnIdle = fadeOnIdle;
    }

    public void setIdleDuration(long duration) {
        idleDuration = duration;
    }

    public void setAnimationDuration(long duration) {
        animationDuration = duration;
    }

    public void setInteractiveAnimation(boolean interactive) {
        interactiveAnimation = interactive;
    }

    public void setAnimationType(AnimationType type) {
        animationType = type != null ? type : AnimationType.NONE;
        invalidate();
    }

    public void setRtlMode(RtlMode mode) {
        rtlMode = mode != null ? mode : RtlMode.Off;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int along = count == 0 ? 0 : count * radiusPx * 2 + (count - 1) * radiusPx;
        int across = radiusPx * 2;
        int w = orientation == Orientation.HORIZONTAL ? along : across;
        int h = orientation == Orientation.HORIZONTAL ? across : along;
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? selectedColor : unselectedColor);
            int offset = radiusPx + i * radiusPx * 3;
            float cx = getPaddingLeft() + (orientation == Orientation.HORIZONTAL ? offset : radiusPx);
            float cy = getPaddingTop() + (orientation == Orientation.HORIZONTAL ? radiusPx : offset);
            canvas.drawCircle(cx, cy, radiusPx, paint);
        }
    }
}
