/*
 * Shows the closing onboarding screen: a full-screen background picture with a text panel pinned
 * to the bottom. The panel holds a title, two descriptions and a button. The screen keeps no state
 * of its own, and the button only calls the caller's onClose. Everything is drawn in one Box, with
 * the picture first so the panel lies on top of it.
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
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import app.ui.composables.FilledButtonText
import language.stringResourceLocale
import app.ui.compose3.ThemeUtils
import app.ui.compose3.titleFontSize
import app.ui.compose3.titleColor
import theme3.AppTheme
import app.ui.compose3.descriptionFontSize

import rge.tech.usuarios.R
import theme3.FMXTheme

@Composable
fun DashOnboardingReadyToUseScreen(onClose: () -> Unit) {
    // The Box fills the screen, and its children are drawn in the order they are listed, so the
    // picture stays behind the panel.
    Box (
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Crop scales the picture to cover the whole Box while keeping its aspect ratio, and cuts
        // off whatever spills past the edges.
        Image(
            painter = painterResource(id = R.drawable.dash_onboarding_background_5),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )

        // The gradient covers only this Column's own height. With three colours spaced evenly, the
        // upper half fades from transparent to the primary background and the lower half is solid,
        // so the picture shows through above the text and the text sits on a plain background.
        Column (
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(Color.Transparent, AppTheme.colors.background().primary(), AppTheme.colors.background().primary()),
                        tileMode = TileMode.Clamp
                    )
                ),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title has small side padding and a medium gap below it before the descriptions.
            // Its 41.6sp line height is fixed and does not follow titleFontSize().
            Text(
                text = stringResource(R.string.ready_for_travel),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = FMXTheme.dimensions.spacing.small)
                    .padding(top = FMXTheme.dimensions.spacing.small, bottom = FMXTheme.dimensions.spacing.medium),
                color = titleColor(),
                fontSize = titleFontSize(),
                fontWeight = FontWeight.W800,
                lineHeight = 41.6.sp,
                textAlign = TextAlign.Center,
            )

            // The first description uses the title's colour at the regular font size, and its
            // bottom gap comes from ThemeUtils rather than from the FMXTheme spacing scale.
            Text(
                text = stringResource(R.string.dash_onboarding_end_desc),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = FMXTheme.dimensions.spacing.small)
                    .padding(bottom = ThemeUtils.getSpacing()),
                color = titleColor(),
                fontSize = FMXTheme.dimensions.fontSizes.regular,
                fontWeight = FontWeight.W500,
                lineHeight = 27.sp,
                textAlign = TextAlign.Center,
            )

            // This description has medium side padding, wider than the small padding of the texts
            // above, so its lines wrap narrower. It uses the secondary text colour and the
            // bodyLarge line height.
            Text(
                text = stringResource(R.string.dash_onboarding_end_desc2),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = FMXTheme.dimensions.spacing.medium)
                    .padding(bottom = FMXTheme.dimensions.spacing.small),
                color = FMXTheme.colors.textSecondary,
                fontSize = descriptionFontSize(),
                fontWeight = FontWeight.W500,
                lineHeight = FMXTheme.typography.bodyLarge.lineHeight,
                textAlign = TextAlign.Center,
            )

            // The Button role is added to the semantics so accessibility services announce this
            // control as a button.
            val closeModifier = Modifier
                .padding(bottom = AppTheme.dimensions.spacing().large())
                .semantics { role = Role.Button }
                .align(Alignment.CenterHorizontally)

            // Tapping the button forwards straight to onClose, so closing or moving on is handled
            // entirely by the caller.
            FilledButtonText(
                modifier = closeModifier,
                text = stringResourceLocale(id = R.string.hoppa_lets_go),
                role = ButtonRole.ActionButtonColors,
                elevation = ButtonColors2.ActionButtonElevation,
                onClick = { onClose() }
            )
        }
    }
}
