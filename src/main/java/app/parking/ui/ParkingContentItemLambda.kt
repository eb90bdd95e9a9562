/*
 * A row-slot composable that emits nothing, leaving the row empty.
 */
package app.parking.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

class ParkingContentItemLambda : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(row: RowScope) {
    }
}
