// Stand-in for SimpleCropView's CropImageView (com.isseiaoki.simplecropview, not served by
// Maven): the image view the app's layout and binding hold. The app reaches its crop settings only
// through R8-renamed internals, which this stand-in does not name.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
