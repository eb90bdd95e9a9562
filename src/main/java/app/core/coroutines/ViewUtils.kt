package app.core.coroutines

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.doOnAttach
import androidx.core.view.doOnLayout
import androidx.core.view.doOnNextLayout
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding

fun View.setTopMargin(px: Int) {
    updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = px }
}

fun View.setBottomMargin(px: Int) {
    updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = px }
}

object ViewUtils {
    /** Alpha of an image button while it is pressed. */
    const val IMAGE_BUTTON_TAP_ALPHA = 0.5f

    /** Shows [view], or hides it: INVISIBLE (keeping its space) when [keepSpace], else GONE. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean, keepSpace: Boolean) {
        view.visibility = when {
            visible -> View.VISIBLE
            keepSpace -> View.INVISIBLE
            else -> View.GONE
        }
    }

    @JvmStatic
    fun applyVisibility(view: View, visible: Boolean, keepSpace: Boolean) = setVisible(view, visible, keepSpace)

    @JvmStatic
    fun updateVisibility(view: View, visible: Boolean, keepSpace: Boolean) = setVisible(view, visible, keepSpace)

    @JvmStatic
    fun setViewAlpha(view: View, alpha: Float) {
        view.alpha = alpha
    }

    /** Sets the selected state of [view] and, when [includeChildren], of everything inside it. */
    @JvmStatic
    fun setViewSelected(view: View, selected: Boolean, includeChildren: Boolean) {
        view.isSelected = selected
        if (includeChildren && view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setViewSelected(view.getChildAt(i), selected, true)
            }
        }
    }

    /** [dp] in pixels at the density of the view's display. */
    @JvmStatic
    fun dpToPx(view: View, dp: Float): Float = dp * view.resources.displayMetrics.density

    /** Sets the top margin of [view] to [offsetPx]. */
    @JvmStatic
    fun setOffset(view: View, offsetPx: Int) = view.setTopMargin(offsetPx)

    @JvmStatic
    fun applyOffset(view: View, offsetPx: Int) = setOffset(view, offsetPx)

    /** Sets the given layout sizes of [view] in pixels; a null size stays as it is. */
    @JvmStatic
    @JvmOverloads
    fun updateLayout(view: View, width: Float? = null, height: Float? = null) {
        view.updateLayoutParams {
            width?.let { this.width = it.toInt() }
            height?.let { this.height = it.toInt() }
        }
    }

    /** Sets the given margins and sizes of [view] in dp; a null value stays as it is. */
    @JvmStatic
    @JvmOverloads
    fun updateDimensions(
        view: View,
        startMarginDp: Float? = null,
        topMarginDp: Float? = null,
        widthDp: Float? = null,
        heightDp: Float? = null
    ) {
        view.updateLayoutParams {
            widthDp?.let { width = dpToPx(view, it).toInt() }
            heightDp?.let { height = dpToPx(view, it).toInt() }
            (this as? ViewGroup.MarginLayoutParams)?.let { params ->
                startMarginDp?.let { params.marginStart = dpToPx(view, it).toInt() }
                topMarginDp?.let { params.topMargin = dpToPx(view, it).toInt() }
            }
        }
    }

    /** Sets the given paddings of [view] in pixels; a null value stays as it is. */
    @JvmStatic
    fun setPadding(view: View, left: Float?, top: Float?, right: Float?, bottom: Float?) {
        view.updatePadding(
            left = left?.toInt() ?: view.paddingLeft,
            top = top?.toInt() ?: view.paddingTop,
            right = right?.toInt() ?: view.paddingRight,
            bottom = bottom?.toInt() ?: view.paddingBottom
        )
    }

    /** Runs [action] once [view] is laid out: now if it already is, else after its next layout. */
    @JvmStatic
    fun onLayout(view: View, action: () -> Unit) {
        view.doOnLayout { action() }
    }

    @JvmStatic
    fun whenLaidOut(view: View, action: () -> Unit) = onLayout(view, action)

    @JvmStatic
    fun animateIn(view: View, action: () -> Unit) = onLayout(view, action)

    /** Runs [action] after the next layout of [view]. */
    @JvmStatic
    fun onNextLayout(view: View, action: () -> Unit) {
        view.doOnNextLayout { action() }
    }

    /** Runs [action] once [view] is attached to a window. */
    @JvmStatic
    fun addAttachListener(view: View, action: (View) -> Unit) {
        view.doOnAttach(action)
    }

    /** Runs [action] on a click of [view], ignoring taps that follow the last handled one within [intervalMs]. */
    @JvmStatic
    @JvmOverloads
    fun setDebouncedClick(view: View, action: () -> Any?, intervalMs: Long = 500L) {
        var lastClick = 0L
        view.setOnClickListener {
            val now = android.os.SystemClock.elapsedRealtime()
            if (now - lastClick >= intervalMs) {
                lastClick = now
                action()
            }
        }
    }

    @JvmStatic
    fun applyInsets(view: View, listener: OnApplyWindowInsetsListener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener)
    }
}
