package androidx.compose.foundation

import app.parking.ui.ParkingBottomSheetViewModel

/**
 * Picks one of three callbacks by a: a scroll-state helper, a filter that is true for any bottom
 * sheet event except LoadingState, or a no-op for Boolean values.
 */
class x1_2(
    @JvmField val a: Int,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? =
        when (a) {
            0 -> ScrollState.d(p as Int)
            1 -> {
                val state = p as ParkingBottomSheetViewModel.ParkingBottomSheetEvent
                state !is ParkingBottomSheetViewModel.ParkingBottomSheetEvent.LoadingState
            }
            else -> {
                p as Boolean
                Unit
            }
        }
}
