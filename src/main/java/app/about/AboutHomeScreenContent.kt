/*
 * Lays out the About screen as one vertically scrolling column over a full-size themed backdrop,
 * with the blocks in a fixed top-to-bottom order. Privacy, terms and social media always show.
 * Developer options, the employee-only block and the CITS block sit in a section that animates in
 * and out with isVisible. The employee-only block also needs expanded, and the logo block closes
 * the list.
 */
package app.about

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.ui.dimens.LocalDimensions
import theme3.AppTheme
import app.ui.compose3.roundedClip

@Composable
fun AboutHomeScreenContent(
    isVisible: Boolean,
    state: AboutHomeState,
    expanded: Boolean,
    navController: NavController,
) {
    // The Box fills the screen with the same color as the column, so the space below a short
    // column matches the list.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.e().d()),
        contentAlignment = Alignment.TopStart,
    ) {
        // The remembered scroll state keeps the scroll position across recompositions, and the
        // background is applied after roundedClip so it fills only the clipped shape.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .roundedClip()
                .background(AppTheme.colors.e().d()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            AboutBlockOnePrivacyPolicyTerms()

            Spacer(Modifier.height(AppTheme.dimensions.b().b()))

            AboutBlockTwoSocialMedia()

            // Toggling isVisible animates the whole middle section, including its spacers, instead
            // of removing it abruptly.
            AnimatedVisibility(visible = isVisible) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(Modifier.height(LocalDimensions.current.b().b()))

                    AboutBlockThreeDeveloperOptions(state)

                    // Nested inside the outer animation, this block appears only when both
                    // isVisible and expanded are true.
                    AnimatedVisibility(visible = expanded) {
                        AboutBlockFourEmployeeOnly(state, navController)
                    }

                    Spacer(Modifier.height(LocalDimensions.current.b().b()))

                    AboutBlockFiveCITS(navController)
                }
            }

            Spacer(Modifier.height(AppTheme.dimensions.b().b()))

            // The logo block gets the same isVisible flag that gates the middle section, together
            // with the shared state.
            AboutBlockSixLogo(state, isVisible)

            Spacer(Modifier.height(AppTheme.dimensions.b().b()))
        }
    }
}
