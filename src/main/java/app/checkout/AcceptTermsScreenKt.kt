/*
 * Renders a terms-acceptance step as a scrollable block of icon, headline, body and terms link,
 * above a pinned checkbox row and a Next button. The caller supplies the resource IDs, a StateFlow
 * that drives the button's loading state, a scroll callback and the Next action. A local checkbox
 * state enables the button. The callback gets true while the text is scrolled away from the top.
 * The `useSecondLink` flag decides whether the terms link opens a URL directly or invokes
 * `ReportAction`.
 */
@file:JvmName("AcceptTermsScreenKt")

package app.checkout

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.about.openUrl
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose3.ThemeUtils
import app.ui.composables.FilledButtonText
import app.ui2.RoundedCheckBox
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import content.presentation.readThemeValue
import kotlinx.coroutines.flow.StateFlow
import language.stringResourceLocale
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow
import rge.tech.usuarios.R
import theme3.FMXTheme
import app.ui.compose3.roundedClip

/**
 * Parameters `lightIconRes` and `darkIconRes` are drawable IDs chosen by the current dark-theme
 * value. `headlineRes` and `bodyRes` are string IDs resolved through `stringResourceLocale`.
 * `onNextClicked` runs only when the button is enabled, which needs the checkbox to be ticked.
 */
@Composable
public fun AcceptTermsScreen(
    modifier: Modifier = Modifier,
    onUserIsScrolling: (Boolean) -> Unit,
    lightIconRes: Int,
    darkIconRes: Int,
    headlineRes: Int,
    bodyRes: Int,
    isCheckingEmailState: StateFlow<Boolean>,
    useSecondLink: Boolean = false,
    onNextClicked: () -> Unit,
) {
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    // The icon follows this flow, so a theme change swaps it while the screen is shown.
    val isDarkTheme = DarkThemeFlow.darkThemeFlow.collectAsState()
    // Reading `scrollState.value` during composition makes each scroll change recompose the
    // screen, so the callback runs again with the new result. An offset of 0 gives false and an
    // offset of 12 gives true. The callback also runs on every other recomposition, so it can
    // receive the same value many times in a row.
    onUserIsScrolling(scrollState.value > 0)

    // Plain `remember` keeps the tick only while this composable stays in composition. The state
    // starts at false, so the Next button begins disabled.
    val isChecked = remember { mutableStateOf(false) }
    // The button's loading indicator mirrors this flow's current value.
    val isCheckingEmail = isCheckingEmailState.collectAsState()

    // From top to bottom: the weighted content area, then the checkbox row, then the button. All
    // of them share the theme background and the horizontal spacing.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(readThemeValue())
            .padding(horizontal = ThemeUtils.getSpacing()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // `weight(1f)` gives this Box the height left after the checkbox row and button are
        // measured. Long text therefore scrolls inside it, and the controls below stay on screen.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // Only this Column scrolls. The checkbox row and button sit outside it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The two branches draw the same icon, headline and body. They differ only in the
                // terms link's top padding and in what a tap on that link does.
                if (useSecondLink) {
                    // Swapping between `darkIconRes` and `lightIconRes` happens on each
                    // recomposition that sees a new `isDarkTheme` value.
                    Image(
                        painter = if (isDarkTheme.value) painterResource(darkIconRes) else painterResource(lightIconRes),
                        contentDescription = "",
                        modifier = Modifier.padding(
                            top = FMXTheme.dimensions.spacing.large,
                        )
                    )

                    // The headline's top gap comes from the theme's medium radius value.
                    Text(
                        text = stringResourceLocale(headlineRes),
                        modifier = Modifier.padding(
                            top = FMXTheme.dimensions.radius.medium,
                        ),
                        color = FMXTheme.colors.textPrimary,
                        textAlign = TextAlign.Center,
                        style = FMXTheme.typography.headlineMedium.copy(
                            fontWeight = FontWeight.W800,
                        ),
                    )

                    Text(
                        text = stringResourceLocale(bodyRes),
                        modifier = Modifier.padding(
                            top = ThemeUtils.getSpacing(),
                        ),
                        color = FMXTheme.colors.textPrimary,
                        textAlign = TextAlign.Center,
                        style = FMXTheme.typography.bodyLarge.copy(
                            fontWeight = FontWeight.W500,
                        ),
                    )

                    // Tapping this link resolves `url_terms_and_conditions` from the context at
                    // click time and passes it to `openUrl`.
                    Text(
                        text = stringResourceLocale(R.string.norsavex_activate_terms_link),
                        modifier = Modifier
                            .padding(
                                top = FMXTheme.dimensions.spacing.medium
                            )
                            .clickable { openUrl(context, context.getString(R.string.url_terms_and_conditions)) },
                        color = FMXTheme.colors.textPrimary,
                        textDecoration = TextDecoration.Underline,
                        textAlign = TextAlign.Center,
                        style = FMXTheme.typography.bodyLarge.copy(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W500,
                        ),
                    )

                } else {

                    // This icon matches the one in the other branch.
                    Image(
                        painter = if (isDarkTheme.value) painterResource(darkIconRes) else painterResource(lightIconRes),
                        contentDescription = "",
                        modifier = Modifier.padding(
                            top = FMXTheme.dimensions.spacing.large,
                        )
                    )

                    // This headline's styling matches the `useSecondLink` branch.
                    Text(
                        text = stringResourceLocale(headlineRes),
                        modifier = Modifier.padding(
                            top = FMXTheme.dimensions.radius.medium,
                        ),
                        color = FMXTheme.colors.textPrimary,
                        textAlign = TextAlign.Center,
                        style = FMXTheme.typography.headlineMedium.copy(
                            fontWeight = FontWeight.W800,
                        ),
                    )
                    // This body text's styling matches the `useSecondLink` branch.
                    Text(
                        text = stringResourceLocale(bodyRes),
                        modifier = Modifier.padding(
                            top = ThemeUtils.getSpacing(),
                        ),
                        color = FMXTheme.colors.textPrimary,
                        textAlign = TextAlign.Center,
                        style = FMXTheme.typography.bodyLarge.copy(
                            fontWeight = FontWeight.W500,
                        ),
                    )

                    // In this branch the link's top padding uses `ThemeUtils.getSpacing()` instead
                    // of the medium spacing.
                    Text(
                        text = stringResourceLocale(R.string.norsavex_activate_terms_link),
                        modifier = Modifier
                            .padding(
                                top = ThemeUtils.getSpacing()
                            )
                            .clickable {
                                // Tapping here builds a `ReportAction` with the context and 0,
                                // then invokes it, instead of calling `openUrl`.
                                ReportAction(context, 0).invoke()
                            },
                        color = FMXTheme.colors.textPrimary,
                        textDecoration = TextDecoration.Underline,
                        textAlign = TextAlign.Center,
                        style = FMXTheme.typography.bodyLarge.copy(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W500,
                        ),
                    )
                }
            }
        }

        // This Column has no weight, so it takes only the height its content needs. That height is
        // measured before the Box above is given the rest.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The section gap separates the scrollable text from the consent row.
            Spacer(modifier = Modifier.height(FMXTheme.dimensions.spacing.sectionGap))
            // The whole 60 dp row is tappable and flips `isChecked`, so tapping the label also
            // toggles the box.
            Row(
                modifier = Modifier.height(60.dp).roundedClip()
                    .background(FMXTheme.colors.permissions.abstracts.low)
                    .clickable { isChecked.value = !isChecked.value },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The checkbox reads the same `isChecked` state as the row. Its `onChange` writes
                // the new value directly.
                RoundedCheckBox(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(
                            start = ThemeUtils.getSpacing(),
                            end = FMXTheme.dimensions.spacing.small,
                        ),
                    size = 28.dp,
                    content = null,
                    selected = isChecked.value,
                    onChange = remember {
                        { checked: Boolean -> isChecked.value = checked }
                    }
                )

                // The label has no start padding because the checkbox's end padding already
                // provides the gap.
                Text(
                    text = stringResourceLocale(R.string.give_permission),
                    modifier = Modifier.padding(
                        top = ThemeUtils.getSpacing(),
                        bottom = ThemeUtils.getSpacing(),
                        end = ThemeUtils.getSpacing(),
                    ),
                    color = FMXTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = FMXTheme.typography.labelMedium.copy(
                        fontWeight = FontWeight.W500,
                    ),
                )
            }
        }
        // The button is enabled only while `isChecked` is true. It shows loading while
        // `isCheckingEmail` is true. A tap forwards straight to `onNextClicked`, with no extra
        // check here.
        FilledButtonText(
            modifier = Modifier
                .padding(
                    top = FMXTheme.dimensions.spacing.buttonTop,
                    bottom = FMXTheme.dimensions.spacing.buttonBottom,
                )
                .semantics {}
                .align(Alignment.CenterHorizontally),
            text = stringResourceLocale(R.string.action_next),
            colors = ButtonRole.ActionButtonColors.colors,
            elevation = ButtonColors2.ActionButtonElevation.elevation,
            enabled = isChecked.value,
            loading = isCheckingEmail.value,
            onClick = onNextClicked,
        )
    }
}
