// Stand-in for the ViewPager2 page indicator of PageIndicatorView (com.rd, not served by Maven):
// the view the app's layouts and bindings hold.
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView2 extends View {
    public PageIndicatorView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
