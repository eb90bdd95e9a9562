/*
 * Runs one of three actions picked by kind on an untyped target. Each action casts target to the
 * type it needs, so a target of the wrong type throws ClassCastException.
 */
package bledevices.ui

import app.reports.actions.TestMeisterViewModel
import nl.talririx.fmcore.managers.test.TestManager
import nl.talririx.managers.ble.BleDeviceUpdater

// kind selects which action runs on target
class BleDebugActionRunner(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (target as (Boolean) -> Unit).invoke(true)
                return Unit
            }

            1 -> return (target as BleDeviceUpdater).firmwareDataApi
            else -> {
                // Every kind other than 0 or 1 lands here, so the target must be a
                // TestMeisterViewModel.
                val target = target as TestMeisterViewModel
                TestManager.changeMaxSpeed(target.application.applicationContext, 1)
                TestManager.driveTestRoute(target.application.applicationContext, 52.025204013135024, 5.551789890989452, 52.02495934990977, 5.552124068329216)
                return Unit
            }
        }
    }
}
