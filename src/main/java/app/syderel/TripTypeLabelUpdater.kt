/*
 * Observer callback that writes a label for each emitted trip type into the trip-type row of the
 * fragment's binding.
 */
package app.syderel

import android.content.Context
import app.databinding.SettingsScreenBinding
import nl.talririx.triphistory.domain.model.ExportTripType
import rge.tech.usuarios.R

class TripTypeLabelUpdater(val fragment: ExportTripsFragment, val context: Context): (ExportTripType?) -> Unit {
    override fun invoke(it: ExportTripType?) {
        (fragment.binding as SettingsScreenBinding?)?.thirdSettings?.setValue(
            when(it!!) {
                // As an expression with no else branch, this when must list every ExportTripType,
                // so a new constant has to be added here.
                ExportTripType.PRIVATE -> context.getString(R.string.trip_logging_private)
                ExportTripType.BUSINESS -> context.getString(R.string.trip_logging_business)
                ExportTripType.ALL -> context.getString(R.string.trip_logging_all_trip_tips)
                // The combined label joins the two single labels, e.g. business text, " & ",
                // private text.
                ExportTripType.BUSINESS_AND_PRIVATE -> context.getString(R.string.trip_logging_business) + " & " + context.getString(R.string.trip_logging_private)
            }
        )
    }
}
