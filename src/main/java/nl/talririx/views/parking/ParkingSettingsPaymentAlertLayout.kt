/*
 * Settings row for a parking payment alert that inflates its layout, checks five required child
 * views in a fixed order, and forwards clicks to the binding's container.
 */
package nl.talririx.views.parking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding.ContainerBinding
import nl.talririx.fmcore.views.nightmode.NightmodeLinearLayout
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import nl.talririx.fmcore.views.nightmode.NightmodeView
import nl.talririx.views.settings.SettingsLayout
import rge.tech.usuarios.R

class ParkingSettingsPaymentAlertLayout(context: Context, attrs: AttributeSet) :
  SettingsLayout(context, attrs) {

  private val binding: ContainerBinding

  init {
    // Inflated unattached and added only after every check passes, so a failed check leaves this
    // layout with no children.
    val view = LayoutInflater.from(context)
      .inflate(R.layout.view_settings_parking_payment_alert, this, false)

    // Look up the required child views, remembering the first one that is missing
    var missingId = R.id.alert
    var bound: ContainerBinding? = null
    if (ViewBindings.findChildViewById<ImageView>(view, R.id.alert) != null) {
      missingId = R.id.listItemMenuSubtitle
      if (ViewBindings.findChildViewById<TextView>(view, R.id.listItemMenuSubtitle) != null) {
        missingId = R.id.listItemMenuTitle
        if (ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.listItemMenuTitle) != null) {
          missingId = R.id.mainLayout
          val mainLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.mainLayout)
          if (mainLayout != null) {
            missingId = R.id.topSeparator
            if (ViewBindings.findChildViewById<NightmodeView>(view, R.id.topSeparator) != null) {
              // Only the NightmodeLinearLayout root and mainLayout are stored; the other four
              // views are checked but not kept.
              bound = ContainerBinding(view as NightmodeLinearLayout, mainLayout)
            }
          }
        }
      }
    }
    binding = bound
      ?: throw NullPointerException(
        "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
      )
    addView(view)
  }

  override fun setOnClickListener(listener: OnClickListener?) {
    binding.container.setOnClickListener(listener)
  }
}
