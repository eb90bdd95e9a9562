/*
 * Builds the box-slot content for the map-view settings banner: a full-size, screen-colored,
 * horizontally padded column that scrolls with the caller's scroll state and hosts the map-view
 * settings content. The caller owns both the scroll state and the ui state holder.
 */
package settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme2.LocalFmxColors
import app.ui.dimens.LocalDimensions

/**
 * This takes the State wrapper rather than its value, so the read happens inside the composed
 * lambda and recomposes it when the state changes. The inner uiState shadows the parameter.
 */
fun SettingsMapViewBannerContent(
    modifier: Modifier,
    scrollState: ScrollState,
    viewModel: SettingsMapViewModel,
    onAction: () -> Unit,
    uiState: State<SettingsMapViewModel.MapViewUiState>,
): @Composable BoxScope.() -> Unit = {
    val uiState = uiState.value
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = LocalFmxColors.current.background.screen.color)
            .padding(horizontal = LocalDimensions.current.spacing.screenHorizontal)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The wrapper is remembered per onAction, so the child keeps the same lambda until the
        // caller passes a different callback.
        SettingsMapViewContent(
            uiState = uiState,
            viewModel = viewModel,
            onAction = remember(onAction) { { onAction() } },
        )
    }
}
