package app.dallario

import app.core.coroutines.isNotNullOrEmpty
import app.settings5.PreferenceKeys

class HasSeenTalveRaActivatedCoroutine(private val settings: AppDependencies) {
    /**
     * Returns true only when the screen was not seen and there is no license plate, no positive
     * odometer value and no trip.
     */
    suspend operator fun invoke(): Boolean {
        // If the user has already seen the activation screen, we can skip checking
        if (PreferenceKeys.talveRaSeenActivationScreen.getBoolean(settings.context)) {
            return false
        }

        // A vehicle profile with a license plate or a positive odometer value counts as activated;
        // otherwise existing trips decide
        val profile = settings.repository.getVehicleProfile()
        val licensePlate = profile?.licensePlate
        if (licensePlate == null || !licensePlate.isNotNullOrEmpty()) {
            val odometerValue = profile?.odometerValue
            // The negated comparison also treats NaN as not positive.
            if (odometerValue == null || !(odometerValue > 0.0)) {
                val trips = settings.scope.loadTripPage(1, 0).getOrNull()
                // A failed fetch gives null and counts the same as no trips.
                if (trips.orEmpty().isEmpty()) {
                    return true
                }
            }
        }

        // Remember that the activation screen no longer has to be shown
        PreferenceKeys.talveRaSeenActivationScreen.put(settings.context, true)
        return false
    }
}
