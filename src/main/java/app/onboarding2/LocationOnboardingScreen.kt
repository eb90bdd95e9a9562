/*
 * Composable content for the location onboarding step, used as a function of the scaffold's inner
 * padding. An outer column applies that padding plus the themed screen padding. The illustration
 * and texts go in the upper 66% of the height, and a weighted spacer pushes the two buttons to the
 * bottom. The primary button runs a location action kept across recompositions, while the skip
 * button only calls onContinue.
 */
package app.onboarding2

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import animation.withOrientation
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import app.ui.compose.ColumnOrBoxTextLambda
import app.ui.composables.FilledButton
import app.ui.composables.TextButton
import app.ui.dimens.LocalDimensions
import app.ui2.FloatOrLocationAction
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.FMXTheme

// =============================================================================================
// LocationOnboardingScreen: content of the location onboarding step
//
// - Shows the location illustration, a title and a description
// - First button: remembered action built from the activity and onResult
// - Second button: calls onContinue
// =============================================================================================
class LocationOnboardingScreen(
    private val modifier: Modifier,
    private val activity: Activity?,
    private val onResult: (Boolean) -> Unit,
    private val onContinue: () -> Unit,
) : @Composable (PaddingValues) -> Unit {
    /**
     * This opt-in is needed for testTagsAsResourceId, which both button modifiers set so their
     * test tags appear as resource ids to UI tests.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // This is read once per composition, so the sides and the bottom use the same padding
        // value.
        val screenPadding = LocalDimensions.current.spacing.screenPadding
        // The top arrangement keeps the content area against the top edge; the spacer below
        // decides where the buttons land.
        Column(
            modifier = modifier.padding(innerPadding)
                .padding(horizontal = screenPadding)
                .padding(bottom = screenPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The content column takes 66% of the available height, for example 594px of 900px.
            // The buttons share the rest. Children are spaced by a themed gap and centred
            // vertically inside the 66% area.
            Column(
                modifier = Modifier.fillMaxWidth().fillMaxHeight(fraction = 0.66f)
                    .withOrientation(),
                verticalArrangement = Arrangement.spacedBy(
                    FMXTheme.dimensions.radius.medium,
                    Alignment.CenterVertically
                ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The image is decorative: a null contentDescription makes accessibility services
                // skip it.
                Image(
                    painterResource(R.drawable.onboarding_location),
                    contentDescription = null
                )
                // The title and description use stringResourceLocale, while the skip label below
                // uses plain stringResource.
                Text(
                    text = stringResourceLocale(R.string.access_to_your_location),
                    color = FMXTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = FMXTheme.getTypography().headlineLarge
                )
                Text(
                    text = stringResourceLocale(R.string.access_to_your_location_description),
                    color = FMXTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = FMXTheme.getTypography().bodyLarge
                )
            }
            // Weight is available because this sits in a Column scope. It takes whatever height is
            // left after the 66% area and the buttons, so both buttons end up at the bottom.
            Spacer(Modifier.weight(1f))

            // The action is rebuilt only when activity or onResult changes.
            val locationAction = remember(activity, onResult) {
                FloatOrLocationAction(activity, onResult)
            }
            // The label content comes from ColumnOrBoxTextLambda(1), applied to the button's
            // content scope.
            FilledButton(
                modifier = Modifier.semantics { testTagsAsResourceId = true },
                role = ButtonRole.Primary,
                size = ButtonColors2.Medium.toButtonSize(),
                onClick = { locationAction.invoke() },
                content = { ColumnOrBoxTextLambda(1)(this) },
            )
            // This is the skip button, with a fixed 60dp height and at least 240dp width, spaced
            // from the primary button by the theme's small spacing.
            TextButton(
                modifier = Modifier
                    .padding(top = FMXTheme.dimensions.spacing.small)
                    .requiredHeight(60.dp)
                    .widthIn(min = 240.dp)
                    .semantics { testTagsAsResourceId = true },
                role = ButtonRole.Primary,
                size = ButtonColors2.Medium,
                onClick = onContinue,
                content = { Text(stringResource(R.string.maybe_later)) },
            )
        }
    }
}
