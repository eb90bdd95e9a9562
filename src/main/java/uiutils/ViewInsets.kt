package uiutils

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import java.util.WeakHashMap

object ViewInsets {
    private val listenersByView = WeakHashMap<View, MutableList<OnApplyWindowInsetsListener>>()

    /**
     * Adds a window insets listener to the view. Every listener added this way sees the insets in
     * the order added; the insets the last one returns are the view's result.
     */
    fun doOnApplyWindowInsets(view: View, listener: OnApplyWindowInsetsListener) {
        val listeners = listenersByView.getOrPut(view) {
            mutableListOf<OnApplyWindowInsetsListener>().also { list ->
                ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                    list.fold(insets) { current: WindowInsetsCompat, each -> each.onApplyWindowInsets(v, current) }
                }
            }
        }
        listeners.add(listener)
        if (view.isAttachedToWindow) ViewCompat.requestApplyInsets(view)
    }
}
