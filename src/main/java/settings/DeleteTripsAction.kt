/*
 * Runs one of two actions chosen by kind and returns the result as Any. Kind 0 treats target as a
 * navigation State and reports whether it is away from Home. Any other kind treats target as a
 * TripOverviewFragment and may open a delete confirmation. The target's type must match kind, or
 * the cast throws.
 */
package settings

import android.text.SpannableString
import androidx.compose.runtime.State
import app.settings.navigation.NavItem
import app.drararex.ui.TripOverviewFragment
import app.dialog7.DialogBuilder
import app.topnotification.TripEventHandler
import rge.tech.usuarios.R

class DeleteTripsAction(private val target: Any, private val kind: Int) : Function0<Any> {

    override fun invoke(): Any {
        // 0: whether the current destination is not Home; otherwise: confirm deleting the selected trips
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as State<NavItem>).value !is NavItem.Home
            }

            else -> {
                val fragment = target as TripOverviewFragment
                // With no trips selected, nothing is shown, and the branch still returns Unit.
                if (fragment.viewModel.selectedTripCount() > 0) {
                    DialogBuilder.Builder(context = fragment.requireContext()).apply {
                        setTitle(titleResourceId = R.string.delete_trip)
                        // One trip gets the singular title and message. With, say, 3 selected, the
                        // plural title is used and 3 is formatted into the description, which is
                        // shown as a custom size-16 message.
                        if (fragment.viewModel.selectedTripCount() == 1) {
                            setTitle(titleResourceId = R.string.delete_trip)
                            setMessage(messageResourceId = R.string.delete_trip_description)
                        } else {
                            setTitle(titleResourceId = R.string.delete_trips)
                            val deleteDescription = fragment.getString(R.string.delete_trips_description, fragment.viewModel.selectedTripCount())
                            this.customMessageEnabled = true
                            this.customMessage = SpannableString.valueOf(deleteDescription)
                            this.customMessageLineHeight = 20f
                            this.customMessageTextSize = 16
                        }
                        // The builder is told not to dismiss the dialog on click, and
                        // TripEventHandler handles the press.
                        addButton(textResourceId = R.string.action_delete, isAccentButton = true, dismissOnClick = false, onClickListener = (TripEventHandler(fragment, 1)))
                        setNegativeButton(textResourceId = R.string.action_cancel)
                    }.show()
                }
                Unit
            }
        }
    }
}
