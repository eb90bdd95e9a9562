package nl.talririx.fmcore.models.eventbuses

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object DarkThemeFlow {
    /**
     * Holds false until update() is first called.
     */
    private val _darkModeFlow = MutableStateFlow(false)

    // This is the same object as _darkModeFlow, exposed through the read-only type so changes go
    // through update().
    val darkThemeFlow: StateFlow<Boolean> = _darkModeFlow

    fun update(darkMode: Boolean) {
        _darkModeFlow.value = darkMode
    }
}
