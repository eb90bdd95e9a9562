/*
 * Shows the screen that confirms activation is complete. It picks the artwork and text resources
 * from the NorsavexState variant and passes them to ActivateCompleteContent, which does all the
 * layout. The content is a centered, vertically scrolling column: a header image chosen by theme,
 * an optional subtitle, the title, a description with asterisk bold formatting, and then a close
 * button. The current scroll state is reported through onUserIsScrolling, and a tap on the button
 * calls onDoneClicked.
 */
package norsavex.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import app.ui.composables.FilledButtonText
import app.ui.compose3.ThemeUtils
import content.presentation.readThemeValue
import design.extensions.formatBoldAsterisks
import language.stringResourceLocale
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow
import rge.tech.usuarios.R

@Composable
fun ActivateCompleteScreen(
    modifier: Modifier = Modifier,
    onDoneClicked: () -> Unit,
    onUserIsScrolling: (Boolean) -> Unit,
    type: NorsavexState,
) {
    // The Parking branch passes no subtitleRes, so its screen leaves out the subtitle line. Any
    // other variant reaches neither branch and renders nothing.
    when (type) {
        is NorsavexState.Norsavex -> ActivateCompleteContent(
            modifier = modifier,
            lightImageRes = R.drawable.ic_norsavex_register_header,
            darkImageRes = R.drawable.ic_norsavex_register_header_dark,
            titleRes = R.string.norsavex_activate_complete_title,
            subtitleRes = R.string.norsavex_activate_complete_subtitle,
            descriptionRes = R.string.norsavex_activate_complete_description,
            onDoneClicked = onDoneClicked,
            onUserIsScrolling = onUserIsScrolling,
        )

        is NorsavexState.Parking -> ActivateCompleteContent(
            modifier = modifier,
            lightImageRes = R.drawable.ic_parking_onboarding_complete,
            darkImageRes = R.drawable.ic_parking_onboarding_complete_dark,
            titleRes = R.string.woohoo,
            descriptionRes = R.string.parking_activate_complete_description,
            onDoneClicked = onDoneClicked,
            onUserIsScrolling = onUserIsScrolling,
        )
    }
}

/**
 * Layout shared by both variants. Only subtitleRes is optional, and the header image and all text
 * come from the resource ids passed in.
 */
@Composable
fun ActivateCompleteContent(
    modifier: Modifier = Modifier,
    onUserIsScrolling: (Boolean) -> Unit,
    @DrawableRes lightImageRes: Int,
    @DrawableRes darkImageRes: Int,
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int? =  null,
    @StringRes descriptionRes: Int,
    onDoneClicked: () -> Unit,
) {
    val scroll = rememberScrollState()
    // Collecting the flow as state makes the screen recompose when the theme flips, which swaps
    // the header image without recreating the screen.
    val isDarkTheme by DarkThemeFlow.darkThemeFlow.collectAsState()

    // This runs on every recomposition, and reading scroll.value makes the composable recompose as
    // the user scrolls. For example, an offset of 0 reports false and an offset of 1 or more
    // reports true. The callback can receive the same value repeatedly, so callers must tolerate
    // duplicates.
    onUserIsScrolling(scroll.value > 0)

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(readThemeValue())
            .padding(horizontal = ThemeUtils.getSpacing(), vertical = 0.dp)
            .verticalScroll(scroll),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = when (isDarkTheme) {
                // Only a value of exactly true selects the dark artwork. Every other value falls
                // through to the light image.
                true -> painterResource(id = darkImageRes)
                else -> painterResource(id = lightImageRes)
            },
            contentDescription = "",
            modifier = Modifier.padding(
                top = theme3.FMXTheme.dimensions.spacing.large,
                bottom = theme3.FMXTheme.dimensions.spacing.medium,
            ),
        )

        // The subtitle Text is composed only when a subtitle resource is supplied, and it sits
        // above the title with small bottom padding.
        subtitleRes?.let {
            Text(
                text = stringResourceLocale(id = it),
                modifier = Modifier.padding(bottom = theme3.FMXTheme.dimensions.spacing.small),
                style = theme3.FMXTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.Bold,
                ),
                color = theme3.FMXTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
            )
        }
        Text(
            text = stringResourceLocale(id = titleRes),
            style = theme3.FMXTheme.typography.headlineMedium.copy(
                fontWeight = FontWeight.ExtraBold,
            ),
            color = theme3.FMXTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
        )
        // The description string goes through formatBoldAsterisks, so asterisk markers in the
        // resource control which parts render bold.
        Text(
            text = stringResourceLocale(id = descriptionRes)
                .formatBoldAsterisks(),
            modifier = Modifier.padding(top = theme3.FMXTheme.dimensions.spacing.medium),
            style = theme3.FMXTheme.typography.bodyLarge.copy(
                fontWeight = FontWeight.Medium,
            ),
            color = theme3.FMXTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
        )

        // A weighted spacer separates the text block from the close button. Its height depends on
        // the vertical space the column is measured with.
        Spacer(modifier = Modifier.weight(1f))
        // The visible label comes from action_close, but the accessibility description is set to
        // "done". Because mergeDescendants is false, the button's own text is not merged into that
        // node.
        FilledButtonText(
            modifier = Modifier.padding(bottom = theme3.FMXTheme.dimensions.spacing.large)
                .semantics(mergeDescendants = false) { contentDescription = "done" }
                .align(alignment = Alignment.CenterHorizontally),
            text = stringResourceLocale(id = R.string.action_close),
            colors = ButtonRole.ActionButtonColors,
            elevation = ButtonColors2.ActionButtonElevation,
            onClick = onDoneClicked,
        )
    }
}
