/*
 * Function object chosen by mode: mode 0 type-checks a LicensePlateData and returns Unit; others
 * return TalririxOne.fromScope(ComposeScope).
 */
package app.checkout

import app.feature.payment.LicensePlateData
import nl.talririx.features.bledevices.models.data.TalririxOne
import scope.ComposeScope

class DeviceLambda(val mode: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            p1 as LicensePlateData
            Unit
        }
        else -> TalririxOne.fromScope(p1 as ComposeScope)
    }
}
