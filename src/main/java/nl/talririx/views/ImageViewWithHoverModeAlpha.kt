/*
 * Image view that installs a NightmodeTouchListener, built around itself, as its own touch
 * listener, so its touch handling is delegated to that listener.
 */
package nl.talririx.views

import android.content.Context
import android.util.AttributeSet
import app.nightmode.NightmodeTouchListener
import nl.talririx.fmcore.views.nightmode.NightmodeImageView

class ImageViewWithHoverModeAlpha @JvmOverloads constructor(context: Context,
                                                            attrs: AttributeSet? = null,
                                                            defStyleAttr: Int = 0): NightmodeImageView(context, attrs) {
    init {
        this.setOnTouchListener(NightmodeTouchListener(this));
    }
}
