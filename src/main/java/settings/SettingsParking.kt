/*
 * Renders the parking settings screen as a scrolling column that collects the view model's parking
 * ui state. It shows a rounded switch for parking suggestions, followed by a description text.
 * Toggling the switch calls the view model's setter, and the new value flows back through the
 * collected state to update the switch. The screen also tells its caller whether the column is
 * scrolled away from the top.
 */
package settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.dimens.LocalDimensions
import language.stringResourceLocale
import theme2.LocalFmxColors
import ui.listitem.SwitchItem
import app.ui.compose3.roundedClip
import app.ui.compose3.bodyFontSize
import rge.tech.usuarios.R
import theme3.FMXTheme

@Composable
fun SettingsParkingScreen(
    modifier: Modifier = Modifier,
    viewModel: SettingsParkingViewModel = hiltViewModel(),
    onUserIsScrolling: (Boolean) -> Unit,
) {
    val uiState by viewModel.uiState.collectAsState()
    val scrollState = rememberScrollState()
    // Reading the offset here makes this run on each scroll-driven recomposition. The caller gets
    // false at offset 0 and true at, for example, offset 12, and it may receive the same value
    // repeatedly.
    onUserIsScrolling(scrollState.value > 0)

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(LocalFmxColors.current.background.screen.color)
            .padding(horizontal = LocalDimensions.current.spacing.screenHorizontal)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SettingsParkingContent(
            uiState = uiState,
            viewModel = viewModel,
        )
    }
}

/**
 * The view model may be null, so this can be composed without one; the switch then shows the
 * state, but toggling changes nothing. The clipped group and the text are emitted as siblings into
 * the calling column.
 */
@Composable
fun SettingsParkingContent(
    modifier: Modifier = Modifier,
    uiState: SettingsParkingViewModel.ParkingUiState,
    viewModel: SettingsParkingViewModel?,
) {
    Column(
        modifier = modifier.roundedClip(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The handler is remembered per view model, so the switch keeps a stable callback across
        // recompositions.
        SwitchItem(
            selected = uiState.parkingSuggestionEnabled,
            onChange = remember(viewModel) { { enabled: Boolean -> viewModel?.setParkingSuggestionEnabled(enabled) } },
            text = stringResourceLocale(R.string.parking_suggestion),
        )
    }

    // The description sits below the switch group, in the parent column.
    Text(
        modifier = Modifier.padding(top = FMXTheme.dimensions.spacing.medium),
        text = stringResourceLocale(R.string.parking_4411_suggestion_settings_description),
        color = FMXTheme.colors.textSecondary,
        fontSize = bodyFontSize(),
        fontWeight = FontWeight.W400,
        lineHeight = 21.sp,
    )
}
