package app.talnelio

import android.location.Location
import kotlinx.coroutines.CoroutineScope

// Coroutine body run once a user location was obtained: hands that location to the callback
internal fun obtainLocationContinuation(
    onLocation: suspend (Location) -> Unit,
    location: Location
): suspend CoroutineScope.() -> Unit = {
    onLocation(location)
}
