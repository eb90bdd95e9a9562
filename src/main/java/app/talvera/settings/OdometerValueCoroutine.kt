package app.talvera.settings

/**
 * Returns whatever getMostRecentOdometerValue gives, unchanged.
 */
suspend fun TalveRaVehicleSettingsViewModel.odometerValue() = tripRepository.getMostRecentOdometerValue()
