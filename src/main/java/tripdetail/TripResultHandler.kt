/*
 * A one-argument callback selected by kind. Kind 0 handles the result of editing a trip's times: a
 * failure shows an error chosen from the exception message, and a success updates the shown dates
 * and dismisses the parent fragment's dialog. Kind 1 passes a deep link and a string on to another
 * call, and any other kind gives a recycler view its day or night background.
 */
package tripdetail

import androidx.navigation.NavDeepLink
import androidx.navigation.internal.NavDestinationImpl
import nl.talririx.triphistory.domain.model.FMTrip
import nl.talririx.views.nightmode.NightmodeRecyclerView
import rge.tech.usuarios.R

internal class TripResultHandler(
    private val kind: Int,
    private val target: Any
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val fragment = target as TalveRaBottomsheetContentFragment
            val result = p1 as Result<*>?
            if (result != null) {
                result.exceptionOrNull()?.let { error ->
                    when (error.message) {
                        "overlap" -> fragment.helper?.showError(R.string.trip_times_overlap_error)
                        "startBeforeEndTime" -> fragment.helper?.showError(R.string.start_time_error_description)
                        else -> fragment.helper?.showError(R.string.change_trip_failed)
                    }
                }
            }
            if (result != null) {
                val value = result.getOrNull()
                if (result.isSuccess) {
                    // The cast requires a successful result to carry an FMTrip.
                    fragment.updateDateText(value as FMTrip)
                    // The dialog is kept on the parent trip fragment, where
                    // DetourEditClickListener also stores its dialog, so it is dismissed only when
                    // that parent exists.
                    if (fragment.parentTripFragment != null) {
                        fragment.requireParentTripFragment().deleteDialog?.dismiss()
                    }
                }
            }
            Unit
        }
        1 -> NavDestinationImpl.d(target as NavDeepLink, p1 as String)
        else -> {
            val view = target as NightmodeRecyclerView
            val booleanValue = p1 as Boolean
            // invalidate forces a redraw after the colour switch.
            view.setBackgroundColor(if (booleanValue) view.nightBackgroundColor else view.dayBackgroundColor)
            view.invalidate()
        }
    }
}
