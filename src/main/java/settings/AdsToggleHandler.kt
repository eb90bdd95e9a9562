package settings

import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import theme3.FMXTheme

/** The advertisement switch: with Pro the choice is stored, without it the paywall opens. */
fun adsToggleHandler(viewModel: SettingsAdsViewModel, openPaywall: () -> Unit, isPro: State<Boolean>): (Boolean) -> Unit = { checked ->
    if (isPro.value) viewModel.setAdvertisementEnabled(checked) else openPaywall()
}

/** The advertisement switch's colours: the theme's switch colours. */
val SettingsAdsSwitchColors: SwitchColors
    @Composable get() = FMXTheme.getSwitchColors()
