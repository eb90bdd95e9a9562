// Stand-in for PageIndicatorView (com.rd.PageIndicatorView, not served by Maven): the indicator
// view the app subclasses and inflates. The app reaches its settings only through R8-renamed
// internals (w7/z7/d8), which this stand-in does not name.
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
