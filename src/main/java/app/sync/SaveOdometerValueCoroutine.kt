/*
 * Writes to the remote store, then the local store, and returns only the local result.
 */
package app.sync

suspend fun BackgroundSyncCoordinator.saveOdometerValueCoroutine(odometerValue: Double): Boolean {
    remoteStore.setOdometerValue(odometerValue)
    return localStore.setOdometerValue(odometerValue)
}
