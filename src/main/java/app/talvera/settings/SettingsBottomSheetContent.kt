/*
 * Builds the root composable of the settings device-type sheet. It collects the view model's show
 * flag and device type with lifecycle awareness, keeps a remembered visible flag, and launches
 * BottomSheetVisibilityCoroutine keyed on the show flag with the view, sheet state, show state and
 * visible flag. The visible flag, sheet state and device-type state are then handed down through
 * AppTheme to AnimatedSheetContent and from there to DeviceTypeContent, so all three layers share
 * the same state objects.
 */
package app.talvera.settings

import androidx.compose.material3.ModalBottomSheetKt
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.FlowExtKt
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow
import app.theme.AppTheme

class SettingsBottomSheetContent(
    val fragment: TalveRaSettingsFragment,
    val composeView: ComposeView
) : Function2 <Composer, Int, Unit> {

    override fun invoke(composer: Composer, `$changed`: Int) {
        if (composer.shouldExecute(`$changed` and 3 != 2, `$changed` and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1406247148,
                    `$changed`,
                    -1,
                    "nl.talririx.features.talvera.main.settings.TalveRaSettingsFragment.setupBottomSheet.<anonymous>.<anonymous> (TalveRaSettingsFragment.kt:212)"
                )
            }
            // The true argument makes the sheet skip the partially expanded state, so it is either
            // hidden or fully expanded.
            val sheetState: SheetState = ModalBottomSheetKt.rememberModalBottomSheetState(
                true,
                null,
                composer,
                6,
                2
            )
            // This flag only drives the effect below. The animated content reads the separate
            // visible flag instead.
            val bottomSheetVisibleState: State<Boolean> = FlowExtKt.collectAsStateWithLifecycle(
                fragment.settingsViewModel.showDeviceTypeSheet,
                null as LifecycleOwner?,
                null as Lifecycle.State?,
                null as CoroutineContext?,
                composer,
                0,
                7
            )
            // Created once with false, so the sheet content starts hidden. Later recompositions
            // reuse the same MutableState.
            var visibleValue = composer.rememberedValue()
            if (visibleValue === Composer.Empty) {
                visibleValue = mutableStateOf(false)
                composer.updateRememberedValue(visibleValue)
            }
            @Suppress("UNCHECKED_CAST")
            val visible = visibleValue as MutableState<Boolean>
            val deviceTypeState = FlowExtKt.collectAsStateWithLifecycle(
                fragment.settingsViewModel.deviceType,
                null as LifecycleOwner?,
                null as Lifecycle.State?,
                null as CoroutineContext?,
                composer,
                0,
                7
            )
            val isBottomSheetVisible = bottomSheetVisibleState.value
            // The non-short-circuit or lets every check run and record its value. With || a true
            // first check would skip the later ones.
            val effectInvalid = composer.changed(bottomSheetVisibleState) or
                composer.changedInstance(composeView) or
                composer.changed(sheetState)
            var effect = composer.rememberedValue()
            if (effectInvalid || effect === Composer.Empty) {
                effect = BottomSheetVisibilityCoroutine(
                    composeView,
                    sheetState,
                    bottomSheetVisibleState,
                    visible,
                    null
                )
                composer.updateRememberedValue(effect)
            }
            // Keyed on the Boolean only: flipping it cancels the running coroutine and starts the
            // current effect. A rebuilt effect with an unchanged key is not relaunched.
            @Suppress("UNCHECKED_CAST")
            EffectsKt.LaunchedEffect(
                isBottomSheetVisible,
                effect as suspend CoroutineScope.() -> Unit,
                composer,
                0
            )
            AppTheme(
                theme = DarkThemeFlow.darkThemeFlow,
                content = ComposableLambdaKt.rememberComposableLambda(
                    826653262,
                    true,
                    AnimatedSheetContent(
                        visible = visible,
                        fragment = fragment,
                        sheetState = sheetState,
                        deviceTypeState = deviceTypeState
                    ),
                    composer,
                    54
                ),
                composer,
                48,
                0
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            // Reached when nothing changed and skipping is allowed. The previous output stays in
            // place.
            composer.skipToGroupEnd()
        }
    }
}
