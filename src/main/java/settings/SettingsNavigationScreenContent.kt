/*
 * Builds a full-size gray column that scrolls vertically, holding the settings navigation content
 * and then a blank spacer at the bottom. The spacer's height comes from the pixel height held in
 * contentSize, so any change to that state changes how much room sits below the list. Pro-feature
 * clicks go to onAction and screen-state changes go straight to onSelect.
 */
package settings

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import app.ui.dimens.Dimensions
import app.ui.dimens.LocalDimensions
import theme2.LocalAppColors
import app.settings.navigation.NavItem
import app.compose.units.pxToDp
import app.core.coroutines.dpToPx
import kotlin.math.max

internal class SettingsNavigationScreenContent(
    private val modifier: Modifier,
    private val scrollState: ScrollState,
    private val state: SettingsNavigationViewModel.NavigationUIState,
    private val viewModel: SettingsNavigationViewModel,
    private val onAction: () -> Unit,
    private val onSelect: (NavItem) -> Unit,
    private val context: Context,
    private val contentSize: MutableState<IntSize>
) {
    @Composable
    operator fun invoke(
        boxScope: BoxScope
    ) {
        val colors = LocalAppColors.current
        // The background comes before the padding, so the gray also fills the horizontal screen
        // padding.
        val baseModifier = modifier.fillMaxSize()
            .background(colors.colorResources.gray200.value())
        val spacing: Dimensions = LocalDimensions.current
        // verticalScroll comes after the padding, so the scrolling area is inset; scrollState is
        // passed in, so the scroll position lives outside this class.
        val modifier1 = baseModifier
            .padding(horizontal = spacing.spacing.screenPadding)
            .verticalScroll(scrollState)
        // Both offsets are turned into pixels so they can be added to the measured height, which
        // is also in pixels.
        val contentPadding = 70.dpToPx(context)
        val buttonPadding = 56.dpToPx(context)
        // At density 2, 70dp is 140px and 56dp is 112px: a height of 0 gives 140, and a height of
        // 50 gives 162.
        val contentHeightPx = contentSize.value.height.toFloat()
        // At least 70dp, or 56dp plus the measured height when that is larger.
        val spacerHeightPx =
            max(contentPadding, buttonPadding + contentHeightPx).toInt()
        Column(
            modifier = modifier1,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Keyed on onAction, so the same lambda is kept until onAction itself changes.
            val onActionClick = remember(onAction) { { onAction() } }
            SettingsNavigationContent(
                Modifier,
                settingsNavigationViewModel = viewModel,
                state = state,
                onProFeatureClicked = onActionClick,
                onScreenStateChanged = onSelect
            )
            // Turned back to dp because height takes a Dp, not pixels.
            Spacer(modifier = Modifier.height(spacerHeightPx.pxToDp()))
        }
    }
}
