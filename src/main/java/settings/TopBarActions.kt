/*
 * Draws the leading action of the settings top bar. It shows a back button when showBackButton is
 * true, otherwise a second icon button wired to onBack when showOptionsButton is true, and nothing
 * when both are false. Back takes priority, so if both states are true only the back button
 * appears. Each branch sits in its own replace group with a distinct key, so switching branches
 * discards the other branch's remembered click action instead of reusing it. Reading both State
 * values during composition makes the bar recompose when either changes.
 */
package settings

import app.profile.DelegatingAction
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import designtheme.ThemeDimensions
import fuel.ui.ThemeSpacing
import app.ui.dimens.Dimensions
import theme3.ThemeLocals
import theme3.FMXTheme

class TopBarActions(
    val viewModel: SettingsViewModel,
    val navController: NavHostController,
    val onBack: () -> Unit,
    val showBackButton: State<Boolean>,
    val showOptionsButton: State<Boolean>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // With flags equal to 2, no input changed and the composer may skip the whole bar. Values
        // of 0, 1 or 3 in the low two bits make it run.
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -95314002,
                    flags,
                    -1,
                    "com.example.fmx.composables.settings.general.SettingsScreen.<anonymous>.<anonymous> (SettingsScreen.kt:148)"
                )
            }
            if (this.showBackButton.value) {
                composer.startReplaceGroup(-525925219)
                val companion = Modifier
                if (isTraceInProgress()) {
                    traceEventStart(1387740929, 0, -1, "com.example.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)")
                }
                val dimensionsLocal: ProvidableCompositionLocal<Dimensions> = ThemeLocals.localDimensions
                // Dimensions come from the theme composition local. The first read gives the large
                // start spacing and the second gives the medium icon size.
                val dimensions = composer.consume(dimensionsLocal)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                val modifier = companion.padding(start = dimensions.spacing.large)
                if (isTraceInProgress()) {
                    traceEventStart(1387740929, 0, -1, "com.example.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)")
                }
                val iconDimensions = composer.consume(dimensionsLocal)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                val iconModifier = modifier.size(iconDimensions.iconSize.medium)
                val viewModel = this.viewModel
                val viewModelChanged = composer.changedInstance(viewModel)
                val navController = this.navController
                // The back action is rebuilt on first composition, or when the view model or the
                // navigation controller is a different instance. Otherwise the cached
                // NavigateBackAction is reused.
                val changed = viewModelChanged or composer.changedInstance(navController)
                var obj = composer.rememberedValue()
                if (changed || obj == Composer.Empty) {
                    obj = NavigateBackAction(viewModel, navController)
                    composer.updateRememberedValue(obj)
                }
                @Suppress("UNCHECKED_CAST")
                IconButton(
                    obj as () -> Unit,
                    iconModifier,
                    false,
                    null,
                    null,
                    null,
                    ComposableSingletons22.lambdaFirst,
                    composer,
                    1572864,
                    0x3C
                )
                composer.endReplaceGroup()
            } else if (this.showOptionsButton.value) {
                composer.startReplaceGroup(-524980494)
                // The second button uses medium start spacing and an end spacing from the theme
                // spacing helper, while the back button has no end padding.
                val modifier2 = Modifier.padding(
                    start = FMXTheme.dimensions.spacing.medium,
                    end = ThemeSpacing.dimensionOf(composer, 0)
                )
                val iconModifier = modifier2.size(ThemeDimensions.current(composer, 0).iconSize.medium)
                val onBack = this.onBack
                // Its cached action wraps onBack and is replaced whenever onBack is no longer
                // equal to the last one seen.
                val changed = composer.changed(onBack)
                var it = composer.rememberedValue()
                if (changed || it == Composer.Empty) {
                    it = DelegatingAction(onBack, 2)
                    composer.updateRememberedValue(it)
                }
                @Suppress("UNCHECKED_CAST")
                IconButton(
                    it as () -> Unit,
                    iconModifier,
                    false,
                    null,
                    null,
                    null,
                    ComposableSingletons22.lambdaSecond,
                    composer,
                    1572864,
                    0x3C
                )
                composer.endReplaceGroup()
            } else {
                // An empty group keeps the slot structure consistent when neither button is shown.
                composer.startReplaceGroup(-524027182)
                composer.endReplaceGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
