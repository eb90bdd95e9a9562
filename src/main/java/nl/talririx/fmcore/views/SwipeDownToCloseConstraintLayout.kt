/*
 * A night-mode constraint layout that registers itself as its own touch listener through
 * DismissTouchListener. It reports no dismiss handler, intercepts touches only while it cannot
 * scroll further up, and moves itself. Its threshold is dragOffset. The back-press helper receives
 * a lambda, so it reads dragOffset each time it is called.
 */
package nl.talririx.fmcore.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout
import app.overlay.DismissTouchListener
import app.core.coroutines.ViewUtils

/**
 * A [NightmodeConstraintLayout] that can be swiped down to close it.
 */
class SwipeDownToCloseConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : NightmodeConstraintLayout(context, attrs), DismissTouchListener {

    /** The drag offset reported as the swipe threshold. */
    private var dragOffset = 0f

    override val dismissHandler: (() -> Unit)?
        get() = null

    override fun canInterceptTouchEvent() = canScrollVertically(-1).not()

    override val modal: Boolean = true

    override fun getTranslatedView(): View = this

    override val threshold: Float
        get() = dragOffset

    init {
        setOnTouchListener(this)
        isClickable = true
        ViewUtils.enableTransparentBackPress(this) {
            dragOffset
        }
    }
}
