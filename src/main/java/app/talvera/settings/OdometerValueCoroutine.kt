package app.talvera.settings

/**
 * Returns whatever loadData gives, unchanged.
 */
suspend fun TalveRaVehicleSettingsViewModel.odometerValue() = tripRepository.loadData()
