package androidx.compose.foundation.text.input.internal

import androidx.sqlite.SQLiteConnection
import app.police.hotspots.PoliceHotspotDao_Impl
import nl.talririx.parking.data.model.Parking4411LicensePlateDto
import nl.talririx.parking.domain.model.Parking4411Location
import nl.talririx.services.car.BaseCarAppService
import settings.warnings.WarningsSettingsViewModel
import kotlin.Unit

/**
 * A one-argument callback that carries two captured arguments and has four kind-selected branches.
 * They call a handwriting-gesture helper, insert a list through a DAO on a given SQLite
 * connection, log a parking intent from a car app service, or forward a trajectory warning toggle.
 */
class r0_2(
    @JvmField val kind: Int,
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?
) : kotlin.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val arg0P = arg0 as kotlin.jvm.internal.k0_2
                val arg1P = arg1 as kotlin.jvm.internal.k0_2
                val token = p1 as wc.i_2
                HandwritingGestureApi34.b(arg0P, arg1P, token)
            }
            1 -> {
                val self = arg0 as PoliceHotspotDao_Impl
                val entity = arg1 as List<*>
                val connection = p1 as SQLiteConnection
                // The connection arrives as the call argument, so the insert runs on whatever
                // connection the caller supplies. The list captured at construction is written
                // through the DAO's insertAdapter.
                self.insertAdapter.insert(connection, entity)
                Unit
            }
            2 -> {
                val self = arg0 as BaseCarAppService
                val location = arg1 as Parking4411Location
                val licensePlate = p1 as Parking4411LicensePlateDto
                // The argument order matters here: the plate from p1 comes before the captured
                // location.
                BaseCarAppService.logParkingIntent(self, licensePlate, location)
                Unit
            }
            else -> {
                val callback = arg0 as kotlin.Function2<Any?, Any?, Any?>
                val uiState = arg1 as WarningsSettingsViewModel.TrajectoryWarningUIState
                val on = p1 as Boolean
                // Same as the last branch of p0_2.
                callback.invoke(uiState.screenType, on)
                Unit
            }
        }
    }
}
