/*
 * Lays out the landing screen's action column inside an animated visibility scope. The column
 * holds a bordered card button, a primary button labelled skip and, while progress is not
 * finished, a secondary button. Each control is 301 dp wide and gets its own semantics properties,
 * remembered so they are built once per composition position. The three click callbacks go
 * straight to their buttons.
 */
package onboarding.landing

import accessibility.ButtonSemantics
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.m1_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui.buttons.ButtonSize
import app.ui.buttons.ButtonStyle
import components.CardButton
import app.ui.composables.FilledButton
import dimens.screenPadding
import progress.ProgressState
import app.ui.compose3.defaultSpacing
import theme3.themeColors
import theme3.themeShapes
import theme3.FMXTheme

@Composable
fun AnimatedVisibilityScope.ScreenContent(
    onCardClick: () -> Unit,
    onSkipClick: () -> Unit,
    progress: ProgressState,
    onSecondaryButtonClick: () -> Unit,
    isPrivacyScreen: Boolean
) {
    // Horizontal and bottom padding both use screenPadding, which leaves the column with no top
    // padding. Children are centred horizontally, with the default spacing between them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = screenPadding())
            .padding(bottom = screenPadding()),
        verticalArrangement = Arrangement.defaultSpacing(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The border colour is the primary border colour composited over the tertiary background
        // variant, which flattens a translucent border colour into an opaque one. The corners
        // follow the theme's button radius.
        val cardModifier = Modifier
            .width(301.dp)
            .border(
                2.dp,
                themeColors().border.primary.value.compositeOver(themeColors().background.tertiary.variant),
                RoundedCornerShape(themeShapes().button.radius)
            )
            .semantics(properties = remember { m1_2(3) })
        // These FMXTheme colours go to CardButton by position, container first and content second.
        val contentColor = FMXTheme.colors.permissions.abstracts.low
        val containerColor = FMXTheme.colors.textPrimary
        CardButton(
            cardModifier,
            containerColor,
            contentColor,
            ButtonSize.Regular,
            onClick = onCardClick
        ) {
        }

        FilledButton(
            Modifier
                .width(301.dp)
                .semantics(properties = remember { LandingSemantics(0) }),
            ButtonStyle.Primary,
            ButtonSize.Regular,
            onClick = onSkipClick
        ) {
            OnboardingSkipButton()
        }

        // The second button is only offered while the progress is not finished
        if (!progress.isFinished) {
            // Because this remember sits inside the conditional, its value is dropped when
            // progress finishes and created again if the button returns.
            FilledButton(
                Modifier
                    .width(301.dp)
                    .semantics(properties = remember { ButtonSemantics(1) }),
                ButtonStyle.Secondary,
                ButtonSize.Regular,
                onClick = onSecondaryButtonClick
            ) {
            }
        }
    }
}
