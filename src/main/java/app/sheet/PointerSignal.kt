package app.sheet

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A resting position (detent) of a sheet: how much of it shows, worked out from the container's
 * and the sheet's full height. Two detents are equal when their identifiers are.
 */
@Immutable
class PointerSignal(
    val identifier: String,
    val calculateDetentHeight: (containerHeight: Dp, sheetHeight: Dp) -> Dp,
) {
    val id: String get() = identifier

    override fun equals(other: Any?): Boolean = other is PointerSignal && other.identifier == identifier

    override fun hashCode(): Int = identifier.hashCode()

    override fun toString(): String = "PointerSignal($identifier)"

    companion object {
        /** The whole sheet shows. */
        @JvmField
        val FullyExpanded = PointerSignal("fully-expanded") { _, sheetHeight -> sheetHeight }

        /** Nothing of the sheet shows. */
        @JvmField
        val Hidden = PointerSignal("hidden") { _, _ -> 0.dp }
    }
}
