/*
 * Shows the last onboarding screen: a full-screen background image with a panel at the bottom that
 * holds a title, a description and two buttons. The composable keeps no state. It only forwards
 * taps to the two callbacks it receives, so the caller decides what continuing or cancelling does.
 */
package features.dash.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.composables.FilledButtonText
import app.ui2.FMButtonTransparent as TransparentButton
import app.ui.compose3.currentTextColor
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import app.ui.compose3.getSpacing
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.FMXTheme as ThemeHelper
import app.ui.compose3.titleFontSize
import theme3.FMXTheme

@Composable
fun congratulationsScreen(continueClicked: () -> Unit, cancelClicked: () -> Unit) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Crop scales the image to cover the whole box and cuts off the overflow, so the artwork
        // fills any aspect ratio. It comes first in the Box, so the panel draws on top of it.
        Image(painter = painterResource(id = R.drawable.dash_onboarding_background_1), contentDescription = "", modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        // The gradient spreads its three colors evenly over the panel's height: transparent at the
        // top, then primary background at the middle and at the bottom. The upper half therefore
        // fades over the image, and the lower half stays solid behind the text and buttons.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(Color.Transparent, ThemeHelper.colors.base.background.primary, ThemeHelper.colors.base.background.primary), tileMode = TileMode.Clamp
                    )
                ),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Chained padding modifiers add up. The title gets small spacing on both sides, small
            // above and medium below, which sets it apart from the description.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = FMXTheme.dimensions.spacing.small)
                    .padding(top = FMXTheme.dimensions.spacing.small, bottom = FMXTheme.dimensions.spacing.medium),
                color = currentTextColor(),
                fontSize = titleFontSize(),
                lineHeight = 41.6.sp,
                fontWeight = FontWeight.W800,
                text = stringResource(id = R.string.congrats_with_your_dash),
                textAlign = TextAlign.Center
            )
            // This uses the regular theme font size with a fixed 27sp line height, against the
            // title's 41.6sp. It has only small bottom padding before the buttons.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = FMXTheme.dimensions.spacing.small)
                    .padding(bottom = FMXTheme.dimensions.spacing.small),
                color = currentTextColor(),
                fontSize = FMXTheme.dimensions.fontSizes.regular,
                lineHeight = 27.sp,
                fontWeight = FontWeight.W500,
                text = stringResource(id = R.string.congrats_with_your_dash_desc),
                textAlign = TextAlign.Center
            )
            // The buttons get their own horizontal spacing and the theme's bottom padding, which
            // keeps them off the lower edge of the screen.
            Column(
                modifier = Modifier
                    .padding(horizontal = getSpacing())
                    .padding(bottom = ThemeHelper.dimensions.spacing.bottomPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The semantics role lets accessibility services announce this element as a
                // button. The arguments after the modifier are positional, so their order must
                // match FilledButtonText's parameters.
                FilledButtonText(
                    Modifier
                        .semantics { role = Role.Button }
                        .align(Alignment.CenterHorizontally),
                    stringResourceLocale(R.string.onboarding_continue_to),
                    ButtonRole.ActionButtonColors,
                    ButtonColors2.ActionButtonElevation,
                    onClick = { continueClicked() },
                )
                // Unlike the filled button above it, this button spans the full width of its
                // column.
                TransparentButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { cancelClicked() }
                ) {
                    Text(text = stringResourceLocale(R.string.onboarding_cancel))
                }
            }
        }
    }
}
