/*
 * Shows the onboarding landing screen: a header image and headline, a sign-in block that animates
 * in, and a privacy policy bottom sheet in the same scaffold. On first composition the whole
 * column fades from alpha 0 to 1. Only when that fade finishes do the visibility flags turn true.
 * That reveals the sign-in block, shifts the sheet's color and triggers a single sheet expansion.
 * The flags survive recreation through rememberSaveable but the fade animation does not, so after
 * a configuration change the fade replays while the sheet is not expanded again. Button clicks go
 * straight to the caller's callbacks.
 */
package onboarding.landing

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import bottomsheet.rememberSheetController
import bottomsheet.rememberSheetState
import app.ui.compose3.defaultSpacing
import language.stringResourceLocale
import app.ui.composables3.CompositionLocals
import modifiers.headerContainer
import rge.tech.usuarios.R
import bottomsheet.SheetValue2
import systembars.SystemBarColor as StatusBarColor
import theme3.FMXTheme

@Composable
internal fun OnboardingLandingScreen(
    modifier: Modifier = Modifier,
    onContinueWithGoogleClicked: () -> Unit,
    googleVisible: Boolean,
    onContinueWithEmailClicked: () -> Unit,
    onPrivacyAccepted: () -> Unit,
    onSkipClicked: () -> Unit,
    onPrivacySheetOpened: () -> Unit,
) {
    var emailVisible by rememberSaveable { mutableStateOf(false) }
    // Drives both the sign-in block's AnimatedVisibility and the sheet background color; it only
    // ever changes from false to true.
    var contentVisible by rememberSaveable { mutableStateOf(false) }
    // Saved so that the expansion below is not repeated when its effect re-runs after recreation
    // with contentVisible already true.
    var privacyVisible by rememberSaveable { mutableStateOf(false) }

    // Kept with plain remember, so it restarts at 0 after recreation and the fade-in plays again.
    val alphaAnimation = remember { Animatable(0f) }
    // Animates from the primary to the secondary surface color once the content appears and is
    // handed to the sheet as its container color, while the status bar stays on primary.
    val backgroundColor by animateColorAsState(
        if (contentVisible) {
            FMXTheme.colors.background.surface.secondary
        } else {
            FMXTheme.colors.background.surface.primary
        }
    )
    // Keyed on Unit, so it runs when the screen enters composition; animateTo suspends until alpha
    // reaches 1, so the flags below change only after the fade completes.
    LaunchedEffect(Unit) {
        alphaAnimation.animateTo(1f)
        emailVisible = true
        contentVisible = true
    }
    StatusBarColor(FMXTheme.colors.background.surface.primary)
    // Starts in the collapsed value, and both lambda arguments return true for every input.
    val sheetState = rememberSheetState(SheetValue2.Collapsed, { true }) { _, _ -> true }
    val sheetController = rememberSheetController(sheetState)
    LaunchedEffect(contentVisible) {
        // Opens the privacy sheet once, as soon as the content has appeared
        if (contentVisible && !privacyVisible) {
            // The flag and callback come after expand returns, so onPrivacySheetOpened is reported
            // only after the sheet was told to expand.
            sheetState.expand()
            privacyVisible = true
            onPrivacySheetOpened()
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = FMXTheme.colors.background.surface.primary,
        contentWindowInsets = WindowInsets.navigationBars
    ) { paddingValues ->
        ScreenContent(
            modifier = modifier.padding(paddingValues),
            onContinueWithGoogleClicked = onContinueWithGoogleClicked,
            googleVisible = googleVisible,
            onContinueWithEmailClicked = onContinueWithEmailClicked,
            onPrivacyAccepted = onPrivacyAccepted,
            contentVisible = contentVisible,
            alphaAnimation = alphaAnimation
        )
        // Emitted after ScreenContent inside the same scaffold content, so it is drawn on top of
        // it.
        PrivacyPolicySheet(
            controller = sheetController,
            containerColor = backgroundColor,
            onSkipClicked = onSkipClicked,
            modifier = Modifier.semantics(properties = PrivacySheetSemantics()),
        )
    }
}

@Composable
private fun ScreenContent(
    modifier: Modifier,
    onContinueWithGoogleClicked: () -> Unit,
    googleVisible: Boolean,
    onContinueWithEmailClicked: () -> Unit,
    onPrivacyAccepted: () -> Unit,
    contentVisible: Boolean,
    alphaAnimation: Animatable<Float, AnimationVector1D>,
) {
    val formatter = CompositionLocals.formatter.current
    Column(
        modifier
            .fillMaxSize()
            .alpha(alphaAnimation.value)
            .padding(horizontal = defaultSpacing()),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.Start
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(.66f)
                .headerContainer(),
            verticalArrangement = Arrangement.spacedBy(
                space = defaultSpacing(),
                alignment = Alignment.CenterVertically
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val isDark = isSystemInDarkTheme()
            Image(
                painterResource(
                    if (isDark) {
                        R.drawable.ic_onboarding_landing_statement_night
                    } else {
                        R.drawable.ic_onboarding_landing_statement
                    }
                ), "statement image"
            )
            Text(
                text = stringResourceLocale(R.string.no_fines_any_more),
                style = FMXTheme.typography.headlineLarge.copy(
                    textAlign = TextAlign.Center,
                )
            )
        }
        AnimatedVisibility(
            visible = contentVisible,
            modifier = Modifier.animateContentSize(),
            enter = fadeIn() + slideInVertically(initialOffsetY = { it }) +
                expandVertically(expandFrom = Alignment.Bottom),
            exit = fadeOut() + slideOutVertically(targetOffsetY = { it }) +
                shrinkVertically(shrinkTowards = Alignment.Bottom)
        ) {
            SheetContentWrapper(
                onContinueWithGoogleClicked,
                googleVisible,
                onContinueWithEmailClicked,
                onPrivacyAccepted,
                formatter
            )
        }
    }
}
