package app.main.ui

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nl.talririx.fmx.activities.main.MainActivity
import app.settings.extra.SettingsAdvancedViewModel

/**
 * Kind 1 saves the exit-confirmation
 * setting. Any other kind returns a pixel offset from a Density. Kind 1 returns Unit.
 */
class MainDispatchAction(private val target: Any, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            1 -> {
                val owner = target as SettingsAdvancedViewModel
                val enabled = p1 as Boolean

                // The save runs in viewModelScope, so it is cancelled if the view model is cleared
                // first.
                owner.viewModelScope.launch {
                    owner.settingsSource.confirmExit.save(enabled)
                }

            }

            else -> {
                // Negative 40dp in whole pixels, so a density of 2.0 gives -80.
                return -with(target as Density) { 40.dp.roundToPx() }
            }
        }
        return Unit
    }
}
