/*
 * Turns an array of combined flow values into a SettingsHomeUIState and emits it to the collector.
 */
package settings

import kotlinx.coroutines.flow.FlowCollector
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile
import nl.talririx.models.enums.NightModeTypes

/**
 * The array needs at least eight entries in this order and of these types. Only index 6 may be
 * null, and any other null or mistyped entry throws when cast.
 */
suspend fun FlowCollector<SettingsViewModel.SettingsHomeUIState>.emitSettingsHomeState(it: Array<*>) {
    emit(
        SettingsViewModel.SettingsHomeUIState(
            nightModeType = it[0] as NightModeTypes,
            currentVehicle = it[1] as BaseVehicleProfile,
            isPro = it[2] as Boolean,
            isDebug = it[3] as Boolean,
            isAlwaysShowDebug = it[4] as Boolean,
            isDeveloper = it[5] as Boolean,
            bannerElbeNia = it[6] as SettingsViewModel.BannerElbeNia?,
            alertsActive = it[7] as Boolean
        )
    )
}
