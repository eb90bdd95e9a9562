/*
 * Draws a scrollable settings section with one advertisement switch and, under it, an animated
 * description text. SettingsAdsLambda is built with its modifier, scroll state, pro flag, view
 * model, paywall callback and UI state, and renders them when invoked inside a BoxScope. The
 * switch takes its checked value from uiState and its pro status from isPro. Toggles go through a
 * handler made by adsToggleHandler from the view model, the callback and the isPro state. The
 * description is visible only while uiState's description is not -1.
 */
package settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.ui.compose3.ThemeUtils
import ui.listitem.switchItemWithColors
import theme3.spacedByTheme
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.FMXTheme

/**
 * The fields are State objects rather than plain values, so reading .value during composition
 * makes this content recompose when the pro flag or the ads state changes.
 */
class SettingsAdsLambda(
    private val modifier: Modifier,
    private val scrollState: ScrollState,
    private val isPro: State<Boolean>,
    private val viewModel: SettingsAdsViewModel,
    private val onClick: () -> Unit,
    private val uiState: State<SettingsAdsViewModel.AdvertisementUIState>,
) {
    @Composable
    operator fun BoxScope.invoke() {
        // Padding comes before verticalScroll, so the horizontal inset stays fixed while the
        // content inside it scrolls with the shared scrollState.
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(FMXTheme.colors.palette().section().color())
                .padding(horizontal = ThemeUtils.getSpacing())
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                modifier = Modifier
                    .padding(top = ThemeUtils.getSpacing()),
                verticalArrangement = Arrangement.spacedByTheme(),
                horizontalAlignment = Alignment.Start,
            ) {
                switchItemWithColors(
                    modifier = Modifier.clip(RoundedCornerShape(FMXTheme.getDimensions().cornerRadii.item)),
                    text = stringResourceLocale(R.string.general_advertisement),
                    onProClick = onClick,
                    isChecked = uiState.value.advertisementEnabled,
                    isPro = isPro.value,
                    onCheckedChange = remember(isPro, viewModel, onClick) {
                        // The handler is rebuilt only when isPro, viewModel or onClick changes, so
                        // recompositions caused only by uiState reuse the same callback. It
                        // receives the isPro State itself, not its current value.
                        adsToggleHandler(
                            viewModel = viewModel,
                            openPaywall = onClick,
                            isPro = isPro,
                        )
                    },
                    colors = SettingsAdsSwitchColors,
                    isBold = false,
                )
                // -1 means there is no description to show
                AnimatedVisibility(visible = uiState.value.description != -1) {
                    // AdsDorneDorText is built from uiState and then invoked with the
                    // AnimatedVisibility scope passed as its argument.
                    AdsDorneDorText(uiState)(this)
                }
            }
        }
    }
}
