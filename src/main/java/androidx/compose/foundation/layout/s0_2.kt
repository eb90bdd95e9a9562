/*
 * Two-argument callback: kind 0 passes both captured values and the composer arguments to another
 * helper, while the other kind applies a parking reminder interval picked from a list, saving it
 * to preferences before updating the view model state.
 */
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import nl.talririx.models.enums.ActiveParkingNotificationTimes
import app.settings5.AppPreferences
import settings.SettingsParkingViewModel

class s0_2(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? = when (kind) {
        0 -> FlowColumnOverflow.Companion.c(
            first as FlowLayoutOverflowState,
            second as Function3<*, *, *, *>,
            p1 as Composer,
            p2 as Int
        )

        else -> {
            val vm = first as SettingsParkingViewModel
            val it = second as ArrayList<*>
            val label = p1 as String
            val index = p2 as Int

            // The index picks a raw number from the captured list, for example index 1 of [15, 30,
            // 60] yields 30, which fromValue maps to an ActiveParkingNotificationTimes entry; an
            // index past the end throws.
            val parkingTime = ActiveParkingNotificationTimes.fromValue((it[index] as Number).toInt())

            AppPreferences.putLongPref(vm.application, AppPreferences.PARKING_INTERVAL, parkingTime.time)

            vm.parkingInterval.value = parkingTime
            Unit
        }
    }
}
