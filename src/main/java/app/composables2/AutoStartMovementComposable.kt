package app.composables2

import androidx.compose.runtime.Composable
import app.ui2.defaultThumb
import nl.talririx.models.enums.SignalScreens

/**
 * One object serves both as an empty toggle callback and as composable content.
 */
class AutoStartMovementComposable(private val id: Int) : Function2<SignalScreens, Boolean, Unit> {
    // Toggle callback form: ignores its arguments
    override fun invoke(screens: SignalScreens, enabled: Boolean) {
    }

    // Composable content form
    @Composable
    fun Content() {
        defaultThumb(null)
    }
}
