/*
 * Composes the device-type bottom sheet inside AnimatedVisibility, passing it the current device
 * type, the shared sheet state and two callbacks built from the fragment. It has no skip check, so
 * every call recomposes the sheet. The callbacks are remembered and rebuilt only when the fragment
 * instance changes.
 */
package app.talvera.settings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.SheetState
import androidx.compose.material3.mo_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.State
import app.menu.compose.MultiTaskLambda
import nl.talririx.features.talvera.model.TripHistoryDeviceType

class DeviceTypeContent(
    val fragment: TalveRaSettingsFragment,
    val sheetState: SheetState,
    val deviceTypeState: State<TripHistoryDeviceType>
) : Function3 <AnimatedVisibilityScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        `$this$AnimatedVisibility`: AnimatedVisibilityScope,
        composer: Composer,
        `$changed`: Int
    ) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                859531382,
                `$changed`,
                -1,
                "nl.talririx.features.talvera.main.settings.TalveRaSettingsFragment.setupBottomSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TalveRaSettingsFragment.kt:234)"
            )
        }
        // Reading the State value makes a new device type recompose this content.
        val device = deviceTypeState.value
        // Each changedInstance call compares against its own slot, so the close and selection
        // checks each need their own call.
        val closeChanged = composer.changedInstance(fragment)
        var onClose = composer.rememberedValue()
        if (closeChanged || onClose === Composer.Empty) {
            // The remembered object becomes the sheet's onClose callback below.
            onClose = MultiTaskLambda(fragment, 3)
            composer.updateRememberedValue(onClose)
        }
        val selectionChanged = composer.changedInstance(fragment)
        var onSelection = composer.rememberedValue()
        if (selectionChanged || onSelection === Composer.Empty) {
            // This value is cast below to a callback that takes the chosen TripHistoryDeviceType.
            onSelection = mo_2(fragment, 1)
            composer.updateRememberedValue(onSelection)
        }
        TripHistoryDeviceTypeBottomSheet(
            onClose = onClose as () -> Unit,
            device = device,
            onSelection = onSelection as (TripHistoryDeviceType) -> Unit,
            sheetState = sheetState,
            composer,
            0
        )
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}
