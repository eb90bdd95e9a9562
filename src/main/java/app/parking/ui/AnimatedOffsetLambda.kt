/*
 * Composable content for an animated-visibility block that shows the parking-data loading toast
 * shifted down by the Dp held in offsetState; reading the state here recomposes the toast whenever
 * the offset changes.
 */
package app.parking.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.compose2.ParkingDataLoadingToast

class AnimatedOffsetLambda(
    val offsetState: State<Dp>,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        ParkingDataLoadingToast(
            modifier = Modifier
                .offset(x = 0.dp, y = offsetState.value),
        )
    }
}
