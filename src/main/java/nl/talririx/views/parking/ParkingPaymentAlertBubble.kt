/*
 * Alert bubble that inflates its own layout, checks that the required child views exist, and wraps
 * the root and main layout in a binding whose container takes this view's click listener.
 */
package nl.talririx.views.parking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding.LinearContainerBinding2
import nl.talririx.fmcore.views.nightmode.NightmodeLinearLayout
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import rge.tech.usuarios.R

class ParkingPaymentAlertBubble(
  context: Context,
  attrs: AttributeSet
) : LinearLayout(context, attrs) {

  private val binding: LinearContainerBinding2

  init {
    // Inflated without attaching so the children can be checked before the view is added to this
    // layout.
    val view = LayoutInflater.from(context)
      .inflate(R.layout.view_parking_payment_alert_bubble, this, false)

    // Look up the required child views, remembering the first one that is missing
    var missingId = R.id.alert
    var bound: LinearContainerBinding2? = null
    if (ViewBindings.findChildViewById<ImageView>(view, R.id.alert) != null) {
      missingId = R.id.listItemMenuSubtitle
      if (ViewBindings.findChildViewById<TextView>(view, R.id.listItemMenuSubtitle) != null) {
        missingId = R.id.listItemMenuTitle
        if (ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.listItemMenuTitle) != null) {
          missingId = R.id.mainLayout
          val mainLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.mainLayout)
          if (mainLayout != null) {
            // The layout root must be a NightmodeLinearLayout, otherwise this cast throws.
            bound = LinearContainerBinding2(view as NightmodeLinearLayout, mainLayout)
          }
        }
      }
    }
    // On failure missingId names the first missing view; with alert present and
    // listItemMenuSubtitle absent, for example, the message ends with the subtitle's resource
    // name.
    binding = bound
      ?: throw NullPointerException(
        "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
      )
    addView(view)
  }

  override fun setOnClickListener(listener: OnClickListener?) {
    // Clicks go to the binding's container instead of this outer LinearLayout.
    binding.container.setOnClickListener(listener)
  }
}
