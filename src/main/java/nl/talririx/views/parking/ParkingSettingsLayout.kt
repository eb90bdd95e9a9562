/*
 * Settings row that inflates the simple parking layout, checks that its main layout, top separator
 * and primary text exist, and routes clicks to the binding's relativeContainer.
 */
package nl.talririx.views.parking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.databinding.RelativeContainerBinding
import nl.talririx.fmcore.views.nightmode.NightmodeLinearLayout
import nl.talririx.fmcore.views.nightmode.NightmodeView
import nl.talririx.views.settings.SettingsLayout
import rge.tech.usuarios.R

class ParkingSettingsLayout(context: Context, attrs: AttributeSet) : SettingsLayout(context, attrs) {

  private val binding: RelativeContainerBinding

  init {
    val view = LayoutInflater.from(context)
      .inflate(R.layout.view_settings_parking_simple, this, false)
    // The view is added before the checks, so a missing child makes the constructor throw after
    // the add has already happened.
    addView(view)

    // Look up the required child views, remembering the first one that is missing
    var missingId = R.id.mainLayout
    var bound: RelativeContainerBinding? = null
    val mainLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.mainLayout)
    if (mainLayout != null) {
      missingId = R.id.topSeparator
      if (ViewBindings.findChildViewById<NightmodeView>(view, R.id.topSeparator) != null) {
        missingId = R.id.txtPrimary
        if (ViewBindings.findChildViewById<TextView>(view, R.id.txtPrimary) != null) {
          // Only the root and mainLayout are kept; the separator and text are checked but not
          // stored, and the root must be a NightmodeLinearLayout.
          bound = RelativeContainerBinding(view as NightmodeLinearLayout, mainLayout)
        }
      }
    }
    // Throws with the resource name of the first missing view, which missingId tracks as each
    // check passes.
    binding = bound
      ?: throw NullPointerException(
        "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
      )
  }

  override fun setOnClickListener(listener: OnClickListener?) {
    binding.relativeContainer.setOnClickListener(listener)
  }
}
