/*
 * One function-typed class serves three lambdas chosen by kind. Kind 0 maps a size to an offset,
 * and every other kind sets a content description on a semantics receiver.
 */
package app.ui.composables2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class SemanticsLambda(
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val size = p1 as IntSize
                // The offset equals the size. For example, IntSize(40, 20) gives IntOffset(40,
                // 20).
                return IntOffset(
                    x = size.width,
                    y = size.height
                )
            }
            1 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.contentDescription = "testMeisterModalBottomSheet"
            }
            else -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.contentDescription = "error dialog"
            }
        }
        return Unit
    }
}
