package app.parking.ui

import app.bottomsheet.BottomSheetScope

class HalfExpandedSheetInit(
    private val halfExpandedRatio: Float
) : Function1<BottomSheetScope, Unit> {

    /**
     * Only two anchors exist, so the sheet rests at the given fraction or fully expanded.
     */
    override operator fun invoke(scope: BottomSheetScope) {
        // Registers the half-expanded anchor at the given fraction and the expanded anchor
        with(scope) {
            anchor(SheetAnchor.HalfExpanded, fraction(halfExpandedRatio))
            anchor(SheetAnchor.Expanded, expandedAnchor)
        }
    }
}
