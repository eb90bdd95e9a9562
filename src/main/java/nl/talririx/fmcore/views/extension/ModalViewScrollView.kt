/*
 * Acts as its own dismiss touch listener for a modal and moves its parent view. Touch handling is
 * on only while the content is scrolled to the top. The hidden offset is the parent's height,
 * taken after layout. No dismiss action is supplied.
 */
package nl.talririx.fmcore.views.extension

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.overlay.DismissTouchListener
import nl.talririx.fmcore.views.nightmode.NightmodeNestedScrollView
import app.core.coroutines.ViewUtils

class ModalViewScrollView(context: Context, attributeSet: AttributeSet?) : NightmodeNestedScrollView(context, attributeSet), DismissTouchListener {

    private var touchY: Float = 0f

    override val isTranslated: Boolean = true

    init {
        setOnTouchListener(this)
        isClickable = true
        ViewUtils.onLayout(this) {
            touchY = targetView.height.toFloat()
        }
    }

    override val isTouchEnabled: Boolean
        get() = !canScrollVertically(-1)

    override val targetView: View
        get() = parent as View
    override val dismissAction: (() -> Unit)?
        get() = null
    override val hiddenY: Float
        get() = touchY
}
