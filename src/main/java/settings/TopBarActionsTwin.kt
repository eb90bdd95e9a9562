package settings

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.rounded.Close
import androidx.navigation.NavHostController
import app.profile.DelegatingAction
import app.ui.dimens.LocalDimensions
import fuel.ui.ThemeSpacing
import theme3.FMXTheme

/**
 * TopBarActions (TopBarActions.kt holds it with a composer-explicit body that Kotlin can't compile) with that
 * body written as the Compose code it stands for: the navigation slot of the settings top bar shows a back
 * button, else an options button, else nothing.
 */
class TopBarActions(
    val viewModel: SettingsViewModel,
    val navController: NavHostController,
    val onBack: () -> Unit,
    val showBackButton: State<Boolean>,
    val showOptionsButton: State<Boolean>
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    private val body: @Composable () -> Unit = {
        // The back button takes priority: with both flags set only the back button shows.
        if (showBackButton.value) {
            val dimensions = LocalDimensions.current
            IconButton(
                onClick = remember(viewModel, navController) { NavigateBackAction(viewModel, navController) } as () -> Unit,
                modifier = Modifier.padding(start = dimensions.spacing.large).size(dimensions.iconSize.medium),
            ) {
                // The back icon, 18 dp (ComposableSingletons22.settingsContent's body).
                androidx.compose.material3.Icon(
                    imageVector = androidx.compose.material.icons.Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = FMXTheme.colors.textPrimary,
                )
            }
        } else if (showOptionsButton.value) {
            IconButton(
                onClick = remember(onBack) { DelegatingAction(onBack, 2) } as () -> Unit,
                modifier = Modifier
                    .padding(start = FMXTheme.dimensions.spacing.medium, end = Dp(ThemeSpacing.dimensionOf(currentComposer, 0)))
                    .size(LocalDimensions.current.iconSize.medium),
            ) {
                // The close icon in the primary icon colour (ComposableSingletons22.iconContent's body).
                androidx.compose.material3.Icon(
                    imageVector = androidx.compose.material.icons.Icons.Rounded.Close,
                    contentDescription = "close",
                    tint = FMXTheme.colors.textPrimary,
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}
