/*
 * Index 0 delegates to b0 and index 2 returns discardButtonsValue for a ComposeScope. Index 1 and
 * indices of 3 or more only check the argument's type.
 */
package androidx.compose.ui.text

import androidx.compose.ui.graphics.drawscope.DrawScope
import ble.ComposeScope
import nl.talririx.features.bledevices.models.data.dot.TalririxDot

class LinearProgressLambda(
    val index: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (index) {
            0 -> {
                b0(value)
            }

            1 -> {
                // The same String comes back, so this case is a type-checked identity.
                value as String
            }

            2 -> {
                TalririxDot.discardButtonsValue(value as ComposeScope)
            }

            else -> {
                value as DrawScope
                Unit
            }
        }
    }
}
