/*
 * A one-argument callback with two jobs. Kind 0 passes layout coordinates, with the node as
 * target, to TextFieldCoreModifierNode.a. Any other kind is a disposable-effect body for
 * DeviceSettingsViewModel.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.layout.LayoutCoordinates
import app.ble.viewmodels.DeviceSettingsViewModel
import app.devicesettings.ObserverDisposer
import kotlin.Unit

class g1_2(@JvmField val target: Any?, @JvmField val kind: Int) : kotlin.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val self = target as TextFieldCoreModifierNode
                val layoutCoordinates = p1 as LayoutCoordinates
                TextFieldCoreModifierNode.a(self, layoutCoordinates)
            }
            else -> {
                val viewModel = target as DeviceSettingsViewModel
                val scope = p1 as DisposableEffectScope
                // Dark theme is switched on as the effect starts. The returned ObserverDisposer,
                // built around the same view model, is the effect's result.
                viewModel.setDarkTheme(true)
                ObserverDisposer(viewModel)
            }
        }
    }
}
