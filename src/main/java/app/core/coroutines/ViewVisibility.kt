package app.core.coroutines

import android.view.View

/** Shows or hides this view; a hidden view keeps its space when [keepSpace] is set. */
fun View.visible(visible: Boolean, keepSpace: Boolean) = ViewUtils.setVisible(this, visible, keepSpace)
