/*
 * Fills a bottom sheet's column with the link-account flow. Completing that flow calls the dismiss
 * callback, which lets the caller close the sheet. The flow's inner navigation starts at the given
 * parking sub-destinations.
 */
package app.parking.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import nl.talririx.parking.domain.navigation.ParkingSubDestinations

class LinkAccountSheetContent(
    private val onDismiss: () -> Unit,
    private val navController: NavHostController,
    private val subDestinations: ParkingSubDestinations,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override operator fun invoke(`$this$DefaultBottomSheet`: ColumnScope) {
        // The modifier is left at its default.
        LinkAccountBottomSheetContent(
            onLinkAccountComplete = onDismiss,
            navController = navController,
            startDestination = subDestinations,
        )
    }
}
