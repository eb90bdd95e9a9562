/*
 * Provides an empty row slot for an app bar that draws nothing and only opens and closes a trace
 * event. When flags is 16, the low bits report that no input changed, so the composer may skip
 * straight to the group end.
 */
package settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

class AppbarPlaceholder : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, flags: Int) {
        if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -14188635,
                    flags,
                    -1,
                    "com.example.fmx.composables.settings.general.ComposableSingletons\$SettingsScreenKt.lambda\$-14188635.<anonymous> (SettingsScreen.kt:190)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
