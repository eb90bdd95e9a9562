/*
 * One lambda type whose branch is chosen by focusIconId: 0 anchors a bottom sheet's Expanded
 * state, and any other value sets an accessibility description.
 */
package app.parking.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import bottomsheet.BottomSheetScope

internal class BottomSheetConfigurator(private val focusIconId: Int) : Function1<Any, Unit> {
    public override operator fun invoke(receiver: Any) {
        when (focusIconId) {
            0 -> {
                // The cast is unchecked, so any receiver other than a BottomSheetScope throws
                // ClassCastException.
                val scope = receiver as BottomSheetScope
                scope.anchor(SheetState2.Expanded, scope.offsetOf(322.dp))
            }
            else -> {
                val semantics = receiver as SemanticsPropertyReceiver
                semantics.contentDescription = "User this pin button"
            }
        }
    }
}
