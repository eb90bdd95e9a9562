/*
 * Process-wide holder of the current drive state: send writes to a private MutableStateFlow, and
 * collectors read a logged, shared StateFlow that starts as UNKNOWN.
 */
package nl.talririx.fmcore.models.eventbuses

import app.core.coroutines.onEachState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import app.log2.AppLog
import nl.talririx.fmcore.models.enums.DriveState

object DriveStateFlow {

    private val _driveStateFlow: MutableStateFlow<DriveState> =
        MutableStateFlow(DriveState.UNKNOWN)
    /**
     * Shared on the Default dispatcher only while subscribed; a MutableStateFlow ignores an equal
     * value, so resending the current state emits nothing.
     */
    val flow = _driveStateFlow.onEachState(action = { state ->
        AppLog.d("DriveState", "DriveState changed: $state")
    }).stateIn(
        CoroutineScope(Dispatchers.Default),
        SharingStarted.WhileSubscribed(),
        _driveStateFlow.value
    )


    fun send(driveState: DriveState) {
        _driveStateFlow.value = driveState
    }
}
