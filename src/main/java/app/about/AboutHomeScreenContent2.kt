/*
 * Supplies animated content as a plain Function3 object: invoke passes the Composer to
 * invokeComposable and lays out a top-start column with a small themed gap above the employee-only
 * about block, which receives the constructor's view model and navigation controller.
 */
package app.about

import app.parking.ui.invokeComposable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import theme3.FMXTheme

/**
 * AboutHomeScreenContent2 composes animated content of the about home screen:
 * a spacer followed by the employee-only block.
 *
 * @param navController NavController for navigation actions
 */
class AboutHomeScreenContent2(
    private val viewModel: AboutHomeViewModel,
    private val navController: NavController
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, int: Int) {
        invokeComposable(composer) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The spacer comes first, so the small themed gap sits above the employee block rather
            // than below it.
            Spacer(modifier = Modifier.height(FMXTheme.dimensions.spacing.small))

            AboutBlockFourEmployeeOnly(viewModel, navController)
        }
        }
    }
}
