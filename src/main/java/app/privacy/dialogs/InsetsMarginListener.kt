/*
 * Keeps a view clear of the system gesture area by adding the bottom gesture inset to the bottom
 * margin the view had when first seen.
 */
package app.privacy.dialogs

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.core.coroutines.setBottomMargin
import java.util.WeakHashMap

class InsetsMarginListener : OnApplyWindowInsetsListener {

    /**
     * Holds each view's original margin so repeated inset passes do not stack. For example, 16 px
     * plus a 48 px inset gives 64 px on every pass, never 112.
     */
    private val layoutMargins = WeakHashMap<View, Int>()

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // Add the bottom system gesture inset to the view's existing bottom margin
        val gesturePadding = windowInsets.getInsets(WindowInsetsCompat.Type.systemGestures()).bottom
        val buttonAlreadyHasMargin = layoutMargins.getOrPut(view) {
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        }
        view.setBottomMargin(buttonAlreadyHasMargin + gesturePadding)
        // Returning CONSUMED keeps these insets from reaching the view's children.
        return WindowInsetsCompat.CONSUMED
    }
}
