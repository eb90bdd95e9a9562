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

    override val dismissAction: (() -> Unit)?
        get() = null

    /**
     * The dismiss gesture may start only when the layout cannot scroll further up.
     */
    override val isTouchEnabled: Boolean
        get() = canScrollVertically(-1).not()

    override val isTranslated: Boolean = true

    override val targetView: View
        get() = this

    override val hiddenY: Float
        get() = dragOffset

    init {
        setOnTouchListener(this)
        isClickable = true
        // The lambda reads dragOffset each time it is called, not once at setup, so it sees the
        // current value.
        ViewUtils.enableTransparentBackPress(this) {
            dragOffset
        }
    }
}
