/*
 * Builds the ads settings screen. It collects the view model's UI state, tracks scrolling, and
 * places SettingsAdsLambda content inside a SettingsDorneDor banner that is hidden for pro users
 * and forwards clicks to onDorneDorClicked.
 */
@file:JvmName("SettingsAdsKt")

package settings

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.prostatus.rememberIsPro
import dorneDor.SettingsDorneDor
import dorneDor.rememberSettingsDorneDorState
import rge.tech.usuarios.R

@Composable
fun SettingsAds(
    modifier: Modifier = Modifier, viewModel: SettingsAdsViewModel = hiltViewModel<SettingsAdsViewModel>(),
    onUserIsScrolling: (Boolean) -> Unit,
    onDorneDorClicked: () -> Unit,
) {
    val isPro = rememberIsPro()
    val uiStateValue = viewModel.uiState.collectAsState()
    val scrollState = rememberScrollState()
    // Reading the scroll value during composition makes each scroll recompose this function. The
    // callback therefore receives true once the content moves off its top and false at offset 0.
    onUserIsScrolling(scrollState.value > 0)
    val dorneDorState = rememberSettingsDorneDorState()
    // Starts at 0 by 0 and is replaced with whatever size the banner reports through onPositioned.
    val dorneDorSize = remember { mutableStateOf(IntSize(0, 0)) }
    val dorneDorAdvantages = stringResource(R.string.settings_ads_pro_banner_body_text)

    SettingsDorneDor(
        config = dorneDorState.value,
        hidden = isPro.value,
        onPositioned = { dorneDorSize.value = it },
        onDorneDorClicked = onDorneDorClicked,
        scrollState = scrollState,
        bodyText = dorneDorAdvantages,
    ) {
        // The banner and the content receive the same scroll state and the same click handler.
        with(SettingsAdsLambda(
            modifier = modifier,
            scrollState = scrollState,
            isPro = isPro,
            viewModel = viewModel,
            onClick = onDorneDorClicked,
            uiState = uiStateValue,
        )) { invoke() }
    }
}
