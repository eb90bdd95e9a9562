/*
 * Builds the route information settings screen. It collects the view model's UI state and wraps
 * the content in a SettingsDorneDor banner that is hidden for pro users. One scroll state is
 * shared by the banner and SettingsDorneDorContent. On each composition the caller is told whether
 * the content has been scrolled away from the top.
 */
package settings

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import androidx.hilt.navigation.compose.hiltViewModel
import language.stringResourceLocale
import dorneDor.SettingsDorneDor
import dorneDor.rememberSettingsDorneDorState
import rge.tech.usuarios.R

@Composable
fun SettingsRouteInformation(
    modifier: Modifier = Modifier,
    viewModel: RouteInformationViewModel = hiltViewModel(),
    onUserIsScrolling: (Boolean) -> Unit,
    onDorneDorClicked: () -> Unit,
) {
    val scrollState = rememberScrollState()

    val uiState = viewModel.uiState.collectAsState()

    // This runs during composition and reads scrollState.value, so it runs again on recompositions
    // triggered by scrolling. The caller can receive the same value many times.
    onUserIsScrolling(scrollState.value > 0)

    // Holds the banner size reported through onPositioned. It starts at 0 by 0 until the first
    // report.
    val bannerSize = remember { mutableStateOf(IntSize(0, 0)) }

    SettingsDorneDor(
        config = rememberSettingsDorneDorState().value,
        hidden = uiState.value.isPro,
        bodyText = stringResourceLocale(id = R.string.settings_route_information_pro_banner_body_text),
        onPositioned = remember { { size: IntSize -> bannerSize.value = size } },
        onDorneDorClicked = onDorneDorClicked,
        scrollState = scrollState,
        content = {
            SettingsDorneDorContent(
                modifier = modifier,
                scrollState = scrollState,
                proState = uiState,
                uiState = viewModel,
                onShowOnMap = onDorneDorClicked
            )
        }
    )
}
