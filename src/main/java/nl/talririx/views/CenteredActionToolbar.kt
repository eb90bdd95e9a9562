/*
 * Adds one end-aligned ToolbarActionView to the centred toolbar, creating it on construction and
 * reusing it afterwards.
 */
package nl.talririx.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import app.obvitra.PribeTraToolbarAction as ToolbarAction

class CenteredActionToolbar(context: Context, attrs: AttributeSet?) :
    CenteredToolbar(context, attrs) {

  var actionStyle: ToolbarAction? = null
  var actionView: ToolbarActionView? = null

  init {
    // actionStyle is still null when init runs, so the view created here starts with a null
    // listener.
    ensureActionView()
  }

  // region methods
  fun ensureActionView(): ToolbarActionView? {
    // Later calls find the view already set and return it without adding a second one.
    if (actionView == null) {
      actionView =
          ToolbarActionView(getContext(), null).run {
            setGravity(Gravity.END)
            layoutParams =
                Toolbar.LayoutParams(
                    ActionBar.LayoutParams.WRAP_CONTENT,
                    ActionBar.LayoutParams.WRAP_CONTENT,
                )
                    .apply { gravity = Gravity.END }
            // actionStyle is copied once, at creation. Assigning actionStyle later does not change
            // the listener of an existing view.
            listener = actionStyle
            this
          }
      addView(actionView)
    }
    return actionView
  }

  // endregion
}
