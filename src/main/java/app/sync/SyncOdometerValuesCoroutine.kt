package app.sync

import app.log2.AppLog

// syncOdometerValues
suspend fun BackgroundSyncCoordinator.syncOdometerValuesCoroutine(forceUseRemoteValues: Boolean) {
    val remoteValue = remoteStore.getOdometerValue()
    val localValue = localStore.getOdometerValue() ?: 0.0

    AppLog.logInfo(AppLog.getDefaultLogger(), "[TalveRa] [Odometer] syncingOdometerValues()")
    AppLog.logInfo(AppLog.getDefaultLogger(), "[TalveRa] [Odometer] remoteValue: $remoteValue, " +
            "localValue: $localValue, forceRemote: $forceUseRemoteValues")

    // Nothing is written when remoteStore has no value or both stores already agree.
    if (remoteValue != null && remoteValue != localValue) {
        // With forceUseRemoteValues, any positive remoteStore value wins even when smaller;
        // otherwise the larger value is copied over.
        if ((forceUseRemoteValues && remoteValue > 0) || remoteValue >= localValue) {
            // Override value locally
            localStore.setOdometerValue(remoteValue)
        } else {
            // Override remote value with local
            remoteStore.setOdometerValue(localValue)
        }
    }
}
