/*
 * Implements a one-argument lambda chosen by caseId, with no captured state. Case 0 passes an Int
 * to a LazyListScope helper, and case 1 passes a semantics receiver to a text-field helper. Case 2
 * turns a size into a negative offset, case 3 sets a fixed content description, and any other id
 * sets the "Profile Screen" description.
 */
package androidx.compose.foundation.lazy

import androidx.compose.material.OutlinedTextFieldKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

// Runs the lambda body selected by caseId.
public class SemanticsOffsetRouter(val caseId: Int) : Function1<Any?, Any?> {
	public override operator fun invoke(p1: Any?):Any? {
		when(this.caseId) {
			0 -> {
		val n = (p1 as Int)
		return LazyListScope.c(n)
			}
			1 -> {
		val receiver = (p1 as SemanticsPropertyReceiver)
		return OutlinedTextFieldKt.a(receiver)
			}
			2 -> {
		// For an IntSize of 10 x 4 the result is IntOffset(-20, -8).
		val innerSize = (p1 as IntSize)
		// Offset of twice the size, negated on both axes.
		return IntOffset(-innerSize.width * 2, -innerSize.height * 2)
			}
			3 -> {
		val receiver = p1 as SemanticsPropertyReceiver
        receiver.contentDescription = "test_meister_close_button"
        return Unit
			}
			else -> {
		val receiver = p1 as SemanticsPropertyReceiver
        receiver.contentDescription = "Profile Screen"
        return Unit
			}
		}
	}
}
