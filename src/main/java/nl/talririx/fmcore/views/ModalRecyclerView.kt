/*
 * A RecyclerView that registers itself as its own touch listener through DismissTouchListener and
 * supplies the values that interface reads. The hidden offset is 26 dp, and the dismiss action
 * finishes the hosting Activity. At construction it also adds a StatusBarTransparencyListener as a
 * pre-draw listener on the Activity's decor view.
 */
package nl.talririx.fmcore.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.overlay.DismissTouchListener
import app.overlay.StatusBarTransparencyListener
import app.core.coroutines.dpToPx

/**
 * A RecyclerView that supports swipe-down-to-dismiss behavior when the list is at the top.
 */

class ModalRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs), DismissTouchListener {
    override val isTranslated: Boolean = true

    override val hiddenY: Float = dpToPx(26)
    override val dismissAction: (() -> Unit)? = { getActivity()?.finish() }

    init {
        setOnTouchListener(this)
        getActivity()?.window?.decorView?.let { decorView ->
            decorView.viewTreeObserver.addOnPreDrawListener(StatusBarTransparencyListener(decorView))
        }
    }

    /**
     * Returns null when the context is not an Activity; the dismiss action and the decor view
     * listener then do nothing.
     */
    fun getActivity(): Activity? = context as? Activity

    /**
     * This is true only when canScrollVertically(-1) is false, which means the list is at its
     * first row.
     */
    override val isTouchEnabled: Boolean
        get() = canScrollVertically(-1).not()

    override val targetView: View?
        get() = null
}
