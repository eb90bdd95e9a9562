/*
 * Acts as one of four lambdas chosen by kind, so each instance always takes the same branch; every
 * branch casts arg first and fails on a mismatched type.
 */
package androidx.compose.animation.core

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import nl.talririx.features.bledevices.models.data.dot.TalririxDot
import scope.ComposeScope

class ConverterSemanticsDispatcher(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            0 -> l(arg as Int)
            1 -> { val semantics = arg as SemanticsPropertyReceiver
                // Gives the semantics node a fixed accessibility label and returns Unit, matching
                // a lambda with no result.
                semantics.contentDescription = "send sms"
                Unit
            }
            2 -> TalririxDot.asBatteryFlow(arg as ComposeScope)
            else -> arg as String
        }
}
