// Stand-in for the ViewPager2 page indicator of PageIndicatorView (com.rd, not served by Maven):
// the view the app's layouts and bindings hold. Attached to a ViewPager2, it draws one dot per
// page, the current page's dot in the selected colour.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class PageIndicatorView2 extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selection;
    private final int radiusPx;
    private int selectedColor = 0xFFFFFFFF;
    private int unselectedColor = 0x80FFFFFF;

    public PageIndicatorView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        radiusPx = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setViewPager(ViewPager2 pager) {
        if (pager == null) {
            return;
        }
        count = pager.getAdapter() != null ? pager.getAdapter().getItemCount() : 0;
        selection = pager.getCurrentItem();
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selection = position;
                if (pager.getAdapter() != null && pager.getAdapter().getItemCount() != count) {
                    count = pager.getAdapter().getItemCount();
                    requestLayout();
                }
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = count == 0 ? 0 : count * radiusPx * 2 + (count - 1) * radiusPx;
        int h = radiusPx * 2;
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? selectedColor : unselectedColor);
            canvas.drawCircle(getPaddingLeft() + radiusPx + i * radiusPx * 3, getPaddingTop() + radiusPx, radiusPx, paint);
        }
    }
}
