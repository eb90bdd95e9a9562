/*
 * Configures the bottom sheet with one anchor: the Expanded state at a height of 322 dp.
 */
package app.parking.ui

import androidx.compose.ui.unit.dp
import bottomsheet.BottomSheetScope

val AboutHomeState: BottomSheetScope.() -> Unit = {

    anchor(
        SheetState.Expanded,
        height(322.dp)
    )

}
