package settings

import settings.SettingsNavigationViewModel.NavigationUIState

/** Copies the current navigation state with the latest link texts and flag. */
class NavigationUiStateCollector {
    /**
     * The copy is positional, so argument order must match NavigationUIState's first three
     * constructor parameters.
     */
    suspend operator fun invoke(
        isTest: Boolean,
        isProfile: String,
        isLoggedIn: String,
        currentState: NavigationUIState
    ): NavigationUIState = currentState.copy(isProfile, isLoggedIn, isTest)
}
