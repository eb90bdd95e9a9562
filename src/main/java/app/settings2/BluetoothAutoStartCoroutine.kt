/*
 * Suspends to read the bluetoothAutoStartEnabled flag from the given PreferencesStore.
 */
package app.settings2

class BluetoothAutoStartCoroutine(val repository: PreferencesStore) {
    suspend operator fun invoke(): Boolean = repository.bluetoothAutoStartEnabled.get()
}
