/*
 * Picks the navigation instruction composable from the direction size given at call time. Small
 * and Large both receive the trailing image count, the active navigation state, the road types and
 * both transition scopes. DestinationReached receives only the scopes. The constructor fixes the
 * data for one renderer. After the instruction, a spacer is added only when the main screen params
 * are Enabled.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens.LocalDimensions
import nl.talririx.fmx.activities.main.MainViewModel
import nl.talririx.fmx.models.data.report.RoadType

class NavigationContentRenderer(
    private val count: Int?,
    private val instruction: ActivityEvents.NavigationState.Active,
    private val extras: List<RoadType>,
    private val sharedScope: SharedTransitionScope,
    private val extraState: MainViewModel.MainScreenParams,
) {
    @Composable
    operator fun invoke(innerScope: AnimatedContentScope, kind: ActivityEvents.NavigationState.DirectionSize) = with(innerScope) {
        when (kind) {
            ActivityEvents.NavigationState.DirectionSize.Small -> {
                NavigationInstructionSmall(
                    modifier = Modifier,
                    trailingImage = count,
                    navigationState = instruction,
                    roadTypes = extras,
                    sharedTransitionScope = sharedScope,
                    animatedContentScope = innerScope,
                )
            }

            ActivityEvents.NavigationState.DirectionSize.Large -> {
                NavigationInstructionLarge(
                    modifier = Modifier,
                    trailingImage = count,
                    navigationState = instruction,
                    roadTypes = extras,
                    sharedTransitionScope = sharedScope,
                    animatedContentScope = innerScope,
                )
            }

            ActivityEvents.NavigationState.DirectionSize.DestinationReached -> {
                NavigationInstructionDestinationReached(
                    modifier = Modifier,
                    sharedTransitionScope = sharedScope,
                    animatedContentScope = innerScope,
                )
            }
        }
        // Any other MainScreenParams adds no gap after the instruction; when the spacer is added,
        // its size comes from LocalDimensions.
        if (extraState is MainViewModel.MainScreenParams.Enabled) {
            Spacer(Modifier.Companion.size(LocalDimensions.current.spacing.spacerSize))
        }
    }
}
