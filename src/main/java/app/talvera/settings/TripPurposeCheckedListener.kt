/*
 * Handles a trip-purpose radio selection. It maps the checked option to BUSINESS, PRIVATE or null,
 * stores that as JSON in the auto trip purpose preference, and passes it on to the purpose view
 * model.
 */
package app.talvera.settings

import app.databinding.RadioOptionsBinding
import android.content.Context
import android.widget.RadioGroup
import androidx.preference.PreferenceManager
import app.settings5.PreferenceKeys
import com.google.gson.Gson
import nl.talririx.features.talvera.main.settings.TalveRaTripPurposeFragment
import nl.talririx.triphistory.domain.model.FMTrip

class TripPurposeCheckedListener(private val fragment: TalveRaTripPurposeFragment) : RadioGroup.OnCheckedChangeListener {
  /**
   * Does nothing while the fragment's binding is null.
   */
  override fun onCheckedChanged(group: RadioGroup, type: Int) {
    (fragment.binding as RadioOptionsBinding?)?.let { binding ->
      fragment.selectTripPurpose(type)
      val purposeViewModel = fragment.purposeViewModel
      val tripPurposeType =
        when (type) {
          binding.firstOption.id -> {
            FMTrip.Type.BUSINESS
          }

          binding.thirdOption.id -> {
            FMTrip.Type.PRIVATE
          }

          else -> {
            null
          }
        }
      val preference = PreferenceKeys.autoTripPurposeType
      val applicationContext: Context = purposeViewModel.application.applicationContext
      // The preference is stored as JSON; only write when the stored value differs
      if (PreferenceManager.getDefaultSharedPreferences(applicationContext)
          .getString(preference.key, Gson().toJson(preference.defaultValue)) != Gson().toJson(tripPurposeType)) {
        preference.putString(applicationContext, Gson().toJson(tripPurposeType))
      }
      // The view model is told even when the stored value did not change.
      purposeViewModel.setAutoTripType(tripPurposeType)
    }
  }
}
