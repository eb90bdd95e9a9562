/*
 * Draws the device settings top app bar, with its title taken from a string resource id held in
 * State. On large screens it shows a back arrow whose click builds a BackPressHandler from the
 * view model, nav controller and onNavigateBack and invokes it. Otherwise, if
 * showNavigationIconState is true, it shows a close icon that calls onNavigateBack directly.
 * Because every State is read inside composition, a change to any of them redraws the bar.
 */
package bledevices.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.ble.viewmodels.DeviceSettingsViewModel
import app.compose.defaults.DefaultTopAppBar
import app.compose.defaults.defaultTopAppBarColors
import app.ui.compose3.ThemeUtils
import app.ui.dimens.LocalDimensions
import language.stringResourceLocale
import theme2.LocalFmxColors
import theme3.FMXTheme

/**
 * States are kept rather than plain values, so the current title and flags are read on each
 * invocation.
 */
class DeviceSettingsScaffoldWithTopBarContent(
    private val titleResIdState: State<Int>,
    private val deviceViewModel: DeviceSettingsViewModel,
    private val navController: NavHostController,
    private val onNavigateBack: () -> Unit,
    private val isLargeScreenState: State<Boolean>,
    private val showNavigationIconState: State<Boolean>
) {
    @Composable
    operator fun invoke() {
        // The background colour is applied twice, once through the modifier and once as
        // containerColor, and both use the same theme colour.
        DefaultTopAppBar(
            modifier = Modifier.background(color = LocalFmxColors.current.topAppBar.background),
            title = stringResourceLocale(titleResIdState.value),
            colors = defaultTopAppBarColors(containerColor = LocalFmxColors.current.topAppBar.background),
            navigationIcon = {
                if (isLargeScreenState.value) {
                    // A new BackPressHandler is built and run on every click; the large-screen
                    // check wins, so showNavigationIconState is ignored there.
                    IconButton(onClick = {
                        BackPressHandler(deviceViewModel, navController, onNavigateBack)()
                    }, modifier = Modifier
                            .padding(start = LocalDimensions.current.spacing.small)
                            .size(size = LocalDimensions.current.iconSize.value), content = {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    })
                } else if (showNavigationIconState.value) {
                    // When neither flag is true no navigation icon is drawn; this icon takes its
                    // padding and size from FMXTheme and ThemeUtils rather than LocalDimensions.
                    IconButton(onClick = {
                        onNavigateBack()
                    }, modifier = Modifier
                            .padding(start = FMXTheme.dimensions.spacing.medium, end = ThemeUtils.getSpacing())
                            .size(size = FMXTheme.dimensions.iconSize.value), content = {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    })
                }
            },
            actions = {}
        )
    }
}
