/*
 * Reacts to a validity flag for the trip details form. When the flag is false, the error text is
 * shown and the activity's first button is disabled; when it is true, the reverse.
 */
package torvivia

import app.core.coroutines.ViewUtils
import app.databinding.ButtonPanelBinding
import app.databinding.SecondPanelBinding
import nl.talririx.features.talvera.main.AddTripDetailsActivity

class TripDetailsErrorObserver(binding: SecondPanelBinding, activity: AddTripDetailsActivity) : (Boolean) -> Unit {

  private val binding: SecondPanelBinding
  private val activity: AddTripDetailsActivity

  init {
    this.binding = binding
    this.activity = activity
  }

  override fun invoke(valid: Boolean) {
    ViewUtils.setVisible(binding.errorText, !valid, true)
    activity.binding.firstButton.setEnabled(valid)
  }
}
