/*
 * Maps an export trip type to its label from the activity's string resources.
 */
package app.triphistory

import androidx.fragment.app.FragmentActivity
import nl.talririx.triphistory.domain.model.ExportTripType
import rge.tech.usuarios.R

object ExportTripTypeLabels {
    @JvmStatic
    fun getLabel(fmxExportTripType: ExportTripType, activity: FragmentActivity): String {
        // PRIVATE is held in a local and used as a when branch, where it is matched by equality
        // like the other constants.
        val flag = ExportTripType.PRIVATE
        val string = when (fmxExportTripType) {
            flag -> {
                val string1 = activity.getString(R.string.trip_logging_private_trips_only)
                string1
            }

            ExportTripType.BUSINESS -> {
                val string2 = activity.getString(R.string.trip_logging_business_trips_only)
                string2
            }

            ExportTripType.BUSINESS_AND_PRIVATE -> {
                val string3 = activity.getString(R.string.trip_logging_business_and_private_trips)
                string3
            }

            else -> {
                // Any type not named above falls back to the all-trips label.
                val string4 = activity.getString(R.string.trip_logging_all_trip_tips)
                string4
            }
        }
        return string
    }
}
