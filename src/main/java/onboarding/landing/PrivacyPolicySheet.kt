/*
 * Builds the landing's privacy policy sheet and its sign-in buttons. The expand extension jumps a
 * sheet state straight to Expanded. PrivacyPolicySheet shows its scrim and its sliding surface
 * only while the controller's state is Expanded. Its continue action moves the state to Collapsed,
 * which hides both again. SheetContentWrapper calls onPrivacyAccepted before the chosen sign-in
 * handler, so acceptance always comes first.
 */
package onboarding.landing

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import app.listeners.FeatureFlags
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import app.ui.buttons.ButtonSize
import app.ui.compose3.defaultSpacing
import app.ui.composables.FilledButton
import app.ui.composables.TextButton
import bottomsheet.ListState
import bottomsheet.SheetStateHolder
import bottomsheet.SheetValue2
import language.stringResourceLocale
import rge.tech.usuarios.R
import spacing.sheetCornerRadius
import kotlin.time.Duration

/** Opens the landing's sheet at once. */
internal fun ListState<SheetValue2>.expand() = moveTo(SheetValue2.Expanded, animate = false)

/**
 * The privacy policy sheet over the landing: while its state is Expanded it slides up over a scrim
 * that keeps the screen below from taps. Continue (once the policy box is ticked) closes it; skip
 * hands on to [onSkipClicked].
 */
@Composable
internal fun PrivacyPolicySheet(
    controller: SheetStateHolder<SheetValue2>,
    containerColor: Color,
    onSkipClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole sheet keys off currentValue, so only a move of this state (expand, or continue)
    // shows or hides it.
    val state = controller.state
    val expanded = state.currentValue == SheetValue2.Expanded
    Box(Modifier.fillMaxSize()) {
        AnimatedVisibility(expanded, enter = fadeIn(), exit = fadeOut()) {
            // The scrim is 40% black, and its empty tap detector consumes taps so they never reach
            // the landing underneath.
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.4f))
                    .pointerInput(Unit) { detectTapGestures { } }
            )
        }
        // Both offsets use the sheet's full height: it enters from just below the bottom edge and
        // leaves the same way.
        AnimatedVisibility(
            expanded,
            Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically(initialOffsetY = { it }),
            exit = slideOutVertically(targetOffsetY = { it }),
        ) {
            // The caller's modifier goes on the surface rather than the outer box, so it styles
            // the sheet itself, not the full-screen container.
            Surface(
                modifier.fillMaxWidth(),
                shape = RoundedCornerShape(topStart = sheetCornerRadius(), topEnd = sheetCornerRadius()),
                color = containerColor,
            ) {
                Column {
                    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                        // Skip does not collapse the sheet here, so anything that should close it
                        // on skip must happen in onSkipClicked.
                        TextButton(role = ButtonRole.Secondary, size = ButtonColors2.Small, onClick = onSkipClicked) {
                            Box { OnboardingSkipButton() }
                        }
                    }
                    // Continue collapses the state without sheet animation, yet both
                    // AnimatedVisibility blocks still play their fade and slide exits because
                    // expanded turns false.
                    PrivacyPolicySheetContent(
                        onContinueClicked = { state.moveTo(SheetValue2.Collapsed, animate = false) }
                    )
                }
            }
        }
    }
}

/**
 * The landing's sign-in options: continue with Google (a spinner while [googleLoading]) or with
 * e-mail. Choosing one accepts the privacy policy first ([onPrivacyAccepted]).
 */
@Composable
internal fun SheetContentWrapper(
    onContinueWithGoogleClicked: () -> Unit,
    googleLoading: Boolean,
    onContinueWithEmailClicked: () -> Unit,
    onPrivacyAccepted: () -> Unit,
    features: FeatureFlags,
) {
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(defaultSpacing()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Remembered with googleLoading as key, so the Google button content is rebuilt only when
        // the loading flag flips.
        val googleContent = remember(googleLoading) { GoogleButtonContent(googleLoading) }
        // Disabled while googleLoading is true, so a second tap cannot start another Google
        // sign-in mid-request. The click accepts the privacy policy before handing on.
        FilledButton(
            modifier = Modifier.fillMaxWidth(),
            role = ButtonRole.White,
            size = ButtonSize.Large,
            enabled = !googleLoading,
            countdown = Duration.ZERO,
            onClick = {
                onPrivacyAccepted()
                onContinueWithGoogleClicked()
            },
            content = { googleContent(this, it) },
        )
        // The e-mail button has no loading state and is always enabled. It runs the same
        // acceptance-then-handler order as the Google button.
        FilledButton(
            modifier = Modifier.fillMaxWidth(),
            role = ButtonRole.Primary,
            size = ButtonSize.Large,
            onClick = {
                onPrivacyAccepted()
                onContinueWithEmailClicked()
            },
        ) {
            Text(stringResourceLocale(R.string.continue_with_email))
        }
    }
}
