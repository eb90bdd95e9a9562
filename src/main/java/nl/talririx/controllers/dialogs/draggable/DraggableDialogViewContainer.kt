/*
 * A RelativeLayout that inflates the draggable dialog layout into itself, binds its required child
 * views, and wires up drag, scroll and close handling each time it is attached to a window.
 * Touches on the drag handle go to a ViewScrollInfo with a KeyDismissAction. Touches on the
 * optional recyclerView go to a ViewScrollInfo with an AnimationEndHandler. The close button gets
 * a DialogCloseClickListener. Because recyclerView is read only on attach, it must be assigned
 * before attachment.
 */
package nl.talririx.controllers.dialogs.draggable

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import databinding.ViewDraggableDialogContainerBinding
import dialogs.AnimationEndHandler
import dialogs.DialogCloseClickListener
import dialogs.KeyDismissAction
import dialogs.NoOpAction
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout
import nl.talririx.fmcore.views.nightmode.NightmodeLinearLayout
import rge.tech.usuarios.R
import ui.scroll.ViewScrollInfo

class DraggableDialogViewContainer constructor(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

  private val binding: ViewDraggableDialogContainerBinding
  /**
   * Assigning this after attachment installs no touch listener until the next attach.
   */
  var recyclerView: RecyclerView? = null
  @JvmField
  var contentFactory: () -> Unit = {}
  @JvmField
  var hideWhenDetached: Boolean = false

  init {
    val inflater = LayoutInflater.from(context)
    // Since attachToRoot is false, the inflated view is returned and then added explicitly by
    // addView.
    val view = inflater.inflate(R.layout.view_draggable_dialog_container, this, false)
    addView(view)

    // Bind the inflated layout; the container view is required
    val root = view as NightmodeConstraintLayout
    // Each lookup throws a NullPointerException naming the missing ID, so a layout lacking any of
    // the three views fails during construction.
    val viewContainer = ViewBindings.findChildViewById<NightmodeLinearLayout>(view, R.id.viewContainer)
      ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.viewContainer))
    val closeButton = ViewBindings.findChildViewById<android.widget.Button>(view, R.id.closeButton)
      ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.closeButton))
    val dragHandle = ViewBindings.findChildViewById<View>(view, R.id.dragHandle)
      ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.dragHandle))
    binding = ViewDraggableDialogContainerBinding(root, root, viewContainer, closeButton, dragHandle)
    // A clickable container consumes taps that reach it instead of passing them to views
    // underneath.
    isFocusable = true
    isClickable = true
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    // Listeners are installed again on every attach, replacing any earlier ones.
    binding.dragHandle.setOnTouchListener(ViewScrollInfo(rootView, null, KeyDismissAction(this, 0)))

    // When recyclerView is null, no listener is installed.
    recyclerView?.setOnTouchListener(ViewScrollInfo(rootView, recyclerView, AnimationEndHandler(this, 0)))

    binding.closeButton.setOnClickListener(DialogCloseClickListener(this))
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // hideWhenDetached defaults to false, which leaves visibility unchanged on detach.
    if (hideWhenDetached) {
      visibility = GONE
    }
  }

  /// Click listeners set on this container are ignored.
  override fun setOnClickListener(l: OnClickListener?) {
  }
}
