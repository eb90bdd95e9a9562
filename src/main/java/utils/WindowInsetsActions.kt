package utils

import android.view.View
import uiutils.ViewInsets

/**
 * Runs [action] each time window insets reach this view; the insets pass on unchanged.
 */
fun View.doOnApplyWindowInsets(action: () -> Unit) {
    ViewInsets.doOnApplyWindowInsets(this) { _, insets ->
        action()
        insets
    }
}
