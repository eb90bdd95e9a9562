/*
 * Suspends to read the bluetoothAutoStopEnabled flag from the given PreferencesStore.
 */
package app.settings2

class BluetoothAutoStopCoroutine(val repository: PreferencesStore) {
    suspend operator fun invoke(): Boolean = repository.bluetoothAutoStopEnabled.get()
}
