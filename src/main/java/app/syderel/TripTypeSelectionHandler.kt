/*
 * Maps the text chosen in the trip-type sheet back to an ExportTripType, sets it on the view model
 * and stores it as JSON in the default shared preferences.
 */
package app.syderel

import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import app.settings5.PreferenceKeys
import com.google.gson.Gson
import nl.talririx.triphistory.domain.model.ExportTripType
import rge.tech.usuarios.R

class TripTypeSelectionHandler(val fragment: ExportTripsFragment, val activity: FragmentActivity): (String) -> Unit {
    override fun invoke(clickedType: String) {
        fragment.exportViewModel.run {
            // Text that matches none of these three strings selects ALL.
            val type = when(clickedType) {
                activity.getString(R.string.trip_logging_private_trips_only) -> ExportTripType.PRIVATE
                activity.getString(R.string.trip_logging_business_trips_only) -> ExportTripType.BUSINESS
                activity.getString(R.string.trip_logging_business_and_private_trips) -> ExportTripType.BUSINESS_AND_PRIVATE
                else -> ExportTripType.ALL
            }
            tripType.value = type
            val old = PreferenceKeys.talveRaTripType
            // The value is written only when the stored JSON differs from the new one; if nothing
            // is stored, the default value's JSON is compared instead, so choosing PRIVATE again
            // when PRIVATE is stored writes nothing.
            if(PreferenceManager.getDefaultSharedPreferences(application).getString(old.key, Gson().toJson(old.defaultValue))!= Gson().toJson(type)){
                old.putString2(application, Gson().toJson(type))
            }
        }
    }
}
