/*
 * Renders a full-width, pill-shaped continue button for the selected subscription, with an
 * optional disclaimer that animates in above it. When the subscription changes, effects refresh
 * two pro-status flags, a loading flag and the price text. Those states decide the button label,
 * whether the disclaimer shows and whether the button is enabled. Colors, role and shadow tint use
 * one style for Start and another for every other tier.
 */
package app.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import app.core.coroutines.getLocalizedContext
import app.ui.composables.FilledButton
import app.components.ContinueButtonContent
import app.ui.prostatus.rememberIsPro
import app.ui.prostatus.rememberProStatus
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pro.ProType
import rge.tech.usuarios.R
import theme3.AppTheme
import theme3.FMXTheme
import theme3.semiShort

@Composable
fun ContinueButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    selectedSubscription: ProType,
    showLoading: Boolean,
    hidePrice: Boolean = false,
) {
    // Fills both "try x days for free" labels, so each trial label reads as 30 days.
    val trialDays = 30
    val context = LocalContext.current

    val proStatus = rememberProStatus()
    val isProUser = rememberIsPro()
    val allowsPro = remember { mutableStateOf(false) }
    val deniesPro = remember { mutableStateOf(false) }
    val isLoading = remember { mutableStateOf(true) }
    val showLoadingDelayed = remember { mutableStateOf(false) }
    val trialDisclaimer = remember { mutableStateOf<String?>(null) }
    // The disclaimer needs all three: the price not hidden, text already loaded, and Pro with
    // allowsPro or ProPlus with deniesPro. Unlike the Pro trial label, it does not check
    // isProUser.
    val shouldShowDisclaimer = !hidePrice &&
        (
            (selectedSubscription == ProType.Pro && allowsPro.value) ||
                (selectedSubscription == ProType.ProPlus && deniesPro.value)
            ) &&
        trialDisclaimer.value != null

    // Keyed on the subscription, so both flags are read again on each change. isLoading stays true
    // only while that read runs.
    LaunchedEffect(selectedSubscription) {
        isLoading.value = true
        allowsPro.value = proStatus.value.allows(context)
        deniesPro.value = proStatus.value.denies(context)
        isLoading.value = false
    }

    LaunchedEffect(isLoading.value) {
        // Reaching false restarts this effect and cancels the pending delay. So a load that ends
        // in, say, 200 ms never sets showLoadingDelayed, and only loads longer than 500 ms show
        // the delayed loading state.
        if (isLoading.value) delay(500)
        showLoadingDelayed.value = isLoading.value
    }

    LaunchedEffect(selectedSubscription) {
        // Hide the previous disclaimer if fetching the new one takes longer than 150 ms
        val job = launch {
            delay(150)
            trialDisclaimer.value = null
        }
        trialDisclaimer.value = selectedSubscription.getPriceText(context, false)
        job.cancel()
    }

    // The label is recomputed only when one of these keys changes; each branch reads a localized
    // string through getLocalizedContext.
    val continueText = remember(
        selectedSubscription,
        isProUser.value,
        allowsPro.value,
        deniesPro.value,
    ) {
        mutableStateOf(
            when (selectedSubscription) {
                is ProType.Pro -> {
                    if (!isProUser.value && allowsPro.value) {
                        getLocalizedContext(context).getString(R.string.try_x_days_for_free, trialDays)
                    } else {
                        getLocalizedContext(context).getString(R.string.go_on_to_x, "PRO")
                    }
                }

                is ProType.ProPlus -> {
                    if (deniesPro.value) {
                        getLocalizedContext(context).getString(R.string.try_x_days_for_free, trialDays)
                    } else {
                        getLocalizedContext(context).getString(R.string.go_on_to_x, "PRO Plus")
                    }
                }

                is ProType.Start -> {
                    getLocalizedContext(context).getString(R.string.go_on_to_x, "Start")
                }
            }
        )
    }
    val colors = AppTheme.colors

    // The color is chosen once per subscription: Start gets the primary container color, and the
    // other tiers get the secondary main color.
    val containerColor = remember(selectedSubscription) {
        mutableStateOf(
            if (selectedSubscription is ProType.Start) colors.button.primary.container else colors.button.secondary.main
        )
    }

    // Start gets the accent color; the other tiers pass Color.Unspecified.
    val contentColor = remember(selectedSubscription) {
        mutableStateOf(
            if (selectedSubscription is ProType.Start) colors.button.accent else Color.Unspecified
        )
    }

    // The shadow tint animates toward the new container color instead of jumping when the
    // subscription changes.
    val animatedShadowColor by animateColorAsState(containerColor.value)
    val buttonRole = remember(selectedSubscription) {
        mutableStateOf(
            if (selectedSubscription is ProType.Start) ButtonRole.Start
            else ButtonRole.ActionButtonColors
        )
    }
    AnimatedVisibility(
        visible = shouldShowDisclaimer,
        enter = fadeIn() + expandIn(expandFrom = Alignment.BottomCenter),
        exit = shrinkOut(shrinkTowards = Alignment.TopCenter) +
            fadeOut(),
    ) {
        // The fallback covers the exit animation, which can still be drawing after trialDisclaimer
        // has been set to null.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = trialDisclaimer.value ?: "",
            maxLines = Int.MAX_VALUE,
            style = AppTheme.typography.semiShort,
            color = AppTheme.colors.text.textColor.secondary,
            textAlign = TextAlign.Center,
        )
    }
    // RoundedCornerShape(100) is a 100 percent corner radius, which gives the pill shape. With
    // clip set to true, the content is clipped to that same shape.
    FilledButton(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = FMXTheme.dimensions.radius.medium,
            )
            .shadow(
                elevation = FMXTheme.dimensions.spacing.medium,
                shape = RoundedCornerShape(100),
                clip = true,
                ambientColor = animatedShadowColor,
                spotColor = animatedShadowColor,
            ),
        role = buttonRole.value,
        size = ButtonColors2.ActionButtonElevation.toButtonSize(),
        enabled = showLoading && !isLoading.value,
        onClick = onClick,
        content = {
            ContinueButtonContent(showLoading, showLoadingDelayed, continueText, contentColor).invoke(this)
        },
    )
}
