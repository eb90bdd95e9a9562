/*
 * Slides the device-type sheet in and out of view as the shared visible flag changes, using
 * full-height vertical offsets so the content enters from and leaves toward the bottom edge. The
 * body of the sheet is a DeviceTypeContent built from the fragment, sheet state and device-type
 * state passed in. AnimatedVisibility decides when that body is composed.
 */
package app.talvera.settings

import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import nl.talririx.features.talvera.model.TripHistoryDeviceType

class AnimatedSheetContent(
    val visible: MutableState<Boolean>,
    val fragment: TalveRaSettingsFragment,
    val sheetState: SheetState,
    val deviceTypeState: State<TripHistoryDeviceType>
) : Function2 <Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, `$changed`: Int) {
        // Skips the body and keeps the previous output when the low bits of $changed report that
        // nothing changed (value 2) and the composer allows skipping.
        if (composer.shouldExecute(`$changed` and 3 != 2, `$changed` and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    826653262,
                    `$changed`,
                    -1,
                    "nl.talririx.features.talvera.main.settings.TalveRaSettingsFragment.setupBottomSheet.<anonymous>.<anonymous>.<anonymous> (TalveRaSettingsFragment.kt:229)"
                )
            }
            // Reading value here subscribes this scope, so flipping the MutableState recomposes it
            // and retargets the animation.
            val visible = this.visible.value
            // Remembered slots are read in call order, so this slot and the exit offset slot below
            // must stay in this order. The lambda is created once and reused on later
            // recompositions.
            var initialOffsetY = composer.rememberedValue()
            if (initialOffsetY === Composer.Empty) {
                // The offset equals the measured height, so a sheet 600 px tall starts 600 px
                // below its final place.
                initialOffsetY = { fullHeight: Int -> fullHeight }
                composer.updateRememberedValue(initialOffsetY)
            }
            val enter: EnterTransition = slideInVertically(
                initialOffsetY = initialOffsetY as (Int) -> Int
            )
            var targetOffsetY = composer.rememberedValue()
            if (targetOffsetY === Composer.Empty) {
                // The exit mirrors the enter: a 600 px sheet ends 600 px below its resting place,
                // fully out of view.
                targetOffsetY = { fullHeight: Int -> fullHeight }
                composer.updateRememberedValue(targetOffsetY)
            }
            val exit: ExitTransition = slideOutVertically(
                targetOffsetY = targetOffsetY as (Int) -> Int
            )
            // The content lambda is kept in the composition under a fixed key, so
            // AnimatedVisibility receives a stable content lambda across recompositions.
            val content = ComposableLambdaKt.rememberComposableLambda(
                859531382,
                true,
                DeviceTypeContent(
                    fragment = fragment,
                    sheetState = sheetState,
                    deviceTypeState = deviceTypeState
                ),
                composer,
                54
            )
            AnimatedVisibilityKt.AnimatedVisibility(
                visible,
                null as Modifier?,
                enter,
                exit,
                null as String?,
                content,
                composer,
                200064,
                18
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
