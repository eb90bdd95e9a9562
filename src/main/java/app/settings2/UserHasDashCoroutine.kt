/*
 * Suspends to read the userHasDash flag from the given PreferencesStore.
 */
package app.settings2

class UserHasDashCoroutine(val repository: PreferencesStore) {
    suspend operator fun invoke(): Boolean = repository.userHasDash.get()
}
