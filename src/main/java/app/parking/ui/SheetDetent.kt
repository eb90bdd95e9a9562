package app.parking.ui

import androidx.compose.ui.unit.Dp
import bottomsheet.SheetValuesConfig

/**
 * The heights the parking's own sheets (zone details, onboarding, account linking, history) rest
 * at: half expanded at a height of their own, or expanded to show all of their content.
 */
enum class SheetDetent { HalfExpanded, Expanded }

// The decompiled sheets name the same values under these names.
typealias SheetState2 = SheetDetent
typealias SheetAnchor = SheetDetent
typealias SheetValue = SheetDetent
typealias SheetValue2 = SheetDetent

/** The zone details sheet's values: half expanded at [halfExpandedHeight], expanded to its content. */
class SheetDetentSet(private val halfExpandedHeight: Dp) : (SheetValuesConfig<SheetDetent>) -> Unit {
    override fun invoke(values: SheetValuesConfig<SheetDetent>) {
        values.at(SheetDetent.HalfExpanded, values.height(halfExpandedHeight))
        values.at(SheetDetent.Expanded, values.contentHeight)
    }
}
