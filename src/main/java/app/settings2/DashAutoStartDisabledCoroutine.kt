/*
 * Suspends to read the dashModeAutostartDisabled flag from the given PreferencesStore.
 */
package app.settings2

class DashAutoStartDisabledCoroutine(val repository: PreferencesStore) {
    suspend operator fun invoke(): Boolean = repository.dashModeAutostartDisabled.get()
}
